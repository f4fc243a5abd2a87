/*
 * Builds an si checkpoint command for a project revision. Each setter maps straight to one option
 * that is appended when the setter runs. Because there is no operand, the command line ends with
 * the batch options that execute adds.
 */
import java.io.File;

/**
 * A task for checkpointing a project revision.
 * There are no file sets and no operand here, so the target comes only from the sandbox or
 * project options.
 */
public class SICheckpoint extends MKSTask {

    static final String COMMAND_NAME = "checkpoint";

    static final String OPT_SANDBOX = "sandbox";

    static final String OPT_PROJECT = "project";

    static final String OPT_RECURSE = "recurse";

    static final String OPT_DESCRIPTION = "description";

    static final String OPT_LABEL = "label";

    static final String OPT_MOVE_LABEL = "moveLabel";

    static final String OPT_LABEL_MEMBERS = "labelMembers";

    static final String OPT_REVISION = "revision";

    static final String OPT_DEVPATH = "devpath";

    static final String OPT_AUTHOR = "author";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

    /**
     * Passed as an absolute path, so the value does not depend on the directory the command later
     * runs in.
     */
    public void setSandbox(File sandbox) {
        setOption(OPT_SANDBOX, sandbox.getAbsolutePath());
    }

    public void setProject(String project) {
        setOption(OPT_PROJECT, project);
    }

    /**
     * False is sent as --norecurse rather than dropped, so a build can turn recursion off
     * explicitly.
     */
    public void setRecurse(boolean value) {
        setOption(OPT_RECURSE, value);
    }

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

    /**
     * The development path name goes in unchanged, as --devpath=<name>.
     */
    public void setDevpath(String devpath) {
        setOption(OPT_DEVPATH, devpath);
    }

    public void setAuthor(String author) {
        setOption(OPT_AUTHOR, author);
    }
}
