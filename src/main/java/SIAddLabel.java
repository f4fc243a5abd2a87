import java.io.File;

import org.apache.tools.ant.types.FileSet;

/**
 * A task to add labels to the project revision of sandbox member revisions
 * (one or more) or a single member revision which is the revision of the file
 * being added.
 */
public class SIAddLabel extends MKSTask {

    static final String COMMAND_NAME = "addlabel";

    static final String OPT_SANDBOX = "sandbox";

    static final String OPT_LABEL = "label";

    static final String OPT_MOVE_LABEL = "moveLabel";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

    /**
     * Files from each file set are added as operands before any single filename.
     */
    public void addConfiguredFileset(FileSet fs) {
        addFileSetOperand(fs);
    }

    public void setSandbox(File sandbox) {
        setOption(OPT_SANDBOX, sandbox.getAbsolutePath());
    }

    public void setLabel(String label) {
        setOption(OPT_LABEL, label);
    }

    /**
     * True adds "--moveLabel" and false adds "--nomoveLabel".
     */
    public void setMovelabel(boolean value) {
        setOption(OPT_MOVE_LABEL, value);
    }

    /**
     * The absolute path becomes the single operand; a later call replaces it, and it comes after
     * the file set files.
     */
    public void setFilename(File filename) {
        setOperand(filename.getAbsolutePath());
    }
}
