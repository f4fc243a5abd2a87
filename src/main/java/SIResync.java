/*
 * Builds an si resync command that brings sandbox members back in line with the project. Options
 * are appended as attributes are set, and when the task runs each included file set member is
 * added, followed by the filename operand.
 */
import java.io.File;

import org.apache.tools.ant.types.FileSet;

/**
 * Task to re-synchronize a sandbox with its revision in the project.
 */
public class SIResync extends MKSTask {

    static final String COMMAND_NAME = "resync";

    static final String OPT_SANDBOX = "sandbox";

    static final String OPT_RECURSE = "recurse";

    static final String OPT_OVERWRITE_CHANGED = "overwriteChanged";

    static final String OPT_RESTORE_TIMESTAMP = "restoreTimestamp";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

    public void addConfiguredFileset(FileSet fs) {
        addFileSetOperand(fs);
    }

    public void setSandbox(File sandbox) {
        setOption(OPT_SANDBOX, sandbox.getAbsolutePath());
    }

    public void setRecurse(boolean value) {
        setOption(OPT_RECURSE, value);
    }

    /**
     * False gives --nooverwriteChanged, formed by putting "no" in front of the option name as it
     * stands.
     */
    public void setOverwritechanged(boolean value) {
        setOption(OPT_OVERWRITE_CHANGED, value);
    }

    public void setRestoretimestamp(boolean value) {
        setOption(OPT_RESTORE_TIMESTAMP, value);
    }

    public void setFilename(File filename) {
        setOperand(filename.getAbsolutePath());
    }
}
