/*
 * Builds an si co command that fetches archive revisions into a sandbox. Each attribute is
 * appended as an option when it is set, and the file set members and the filename are added as
 * operands only when the task runs.
 */
import java.io.File;

import org.apache.tools.ant.types.FileSet;

/**
 * A task for obtaining revisions of files from the archive.
 */
public class SICheckout extends MKSTask {

    static final String COMMAND_NAME = "co";

    static final String OPT_SANDBOX = "sandbox";

    static final String OPT_LOCK = "lock";

    static final String OPT_OVERWRITE_CHANGED = "overwriteChanged";

    static final String OPT_RESTORE_TIMESTAMP = "restoreTimestamp";

    static final String OPT_BRANCH = "branch";

    static final String OPT_BRANCH_VARIANT = "branchVariant";

    static final String OPT_REVISION = "revision";

    static final String OPT_CPID = "cpid";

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

    public void setLock(boolean value) {
        setOption(OPT_LOCK, value);
    }

    public void setOverwritechanged(boolean value) {
        setOption(OPT_OVERWRITE_CHANGED, value);
    }

    public void setRestoretimestamp(boolean value) {
        setOption(OPT_RESTORE_TIMESTAMP, value);
    }

    /**
     * Unlike setRevision, branch takes no argument: true gives --branch and false gives
     * --nobranch.
     */
    public void setBranch(boolean value) {
        setOption(OPT_BRANCH, value);
    }

    public void setBranchvariant(boolean value) {
        setOption(OPT_BRANCH_VARIANT, value);
    }

    /**
     * The revision string is passed as given, so "1.4" yields --revision=1.4.
     */
    public void setRevision(String revision) {
        setOption(OPT_REVISION, revision);
    }

    public void setCpid(String cpid) {
        setOption(OPT_CPID, cpid);
    }

    /**
     * Stored as an absolute path and appended after any file set files; a second call replaces the
     * first.
     */
    public void setFilename(File filename) {
        setOperand(filename.getAbsolutePath());
    }
}
