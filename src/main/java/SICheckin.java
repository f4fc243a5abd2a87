/*
 * Builds an si ci command line for checking in sandbox members. Each setter appends its option to
 * the inherited command line as soon as it is called, while file sets and the filename are only
 * held until execute runs. At that point the batch options come first, then the files found by
 * every file set, and the filename operand last.
 */
import java.io.File;

import org.apache.tools.ant.types.FileSet;

/**
 * A task for checking-in/committing changes to the sandbox's archive.
 * Options follow the attribute order, and attributes left unset add nothing, so the command
 * line only carries what the build sets.
 */
public class SICheckin extends MKSTask {

    static final String COMMAND_NAME = "ci";

    static final String OPT_SANDBOX = "sandbox";

    static final String OPT_LOCK = "lock";

    static final String OPT_CHECKIN_UNCHANGED = "checkinUnchanged";

    static final String OPT_DESCRIPTION = "description";

    static final String OPT_LABEL = "label";

    static final String OPT_MOVE_LABEL = "moveLabel";

    static final String OPT_REVISION = "revision";

    static final String OPT_AUTHOR = "author";

    static final String OPT_SAVE_TIMESTAMP = "saveTimestamp";

    static final String OPT_UPDATE = "update";

    static final String OPT_CPID = "cpid";

    static final String OPT_CLOSE_CP = "closeCP";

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

    /**
     * A boolean becomes either a bare flag or its negated form, so false adds --nolock rather than
     * leaving the option out.
     */
    public void setLock(boolean value) {
        setOption(OPT_LOCK, value);
    }

    public void setCheckinunchanged(boolean value) {
        setOption(OPT_CHECKIN_UNCHANGED, value);
    }

    /**
     * The text follows an equals sign inside one argument, so a description with spaces such as
     * "fix build" stays the single argument --description=fix build.
     */
    public void setDescription(String description) {
        setOption(OPT_DESCRIPTION, description);
    }

    public void setLabel(String label) {
        setOption(OPT_LABEL, label);
    }

    public void setMovelabel(boolean value) {
        setOption(OPT_MOVE_LABEL, value);
    }

    public void setRevision(String revision) {
        setOption(OPT_REVISION, revision);
    }

    public void setAuthor(String author) {
        setOption(OPT_AUTHOR, author);
    }

    public void setSavetimestamp(boolean value) {
        setOption(OPT_SAVE_TIMESTAMP, value);
    }

    public void setUpdate(boolean value) {
        setOption(OPT_UPDATE, value);
    }

    public void setCpid(String cpid) {
        setOption(OPT_CPID, cpid);
    }

    public void setClosecp(boolean value) {
        setOption(OPT_CLOSE_CP, value);
    }

    /**
     * Only one filename is kept, and a later call replaces the earlier operand, whereas each
     * nested file set adds all of its own included files.
     */
    public void setFilename(File filename) {
        setOperand(filename.getAbsolutePath());
    }
}
