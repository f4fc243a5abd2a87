/*
 * Builds an si createsandbox command. Project, recursion, development path and project revision
 * become options as they are set, and the location directory becomes the single operand, appended
 * last.
 */
import java.io.File;

/**
 * A task for creating a sandbox for a project.
 */
public class SICreateSandbox extends MKSTask {

    static final String COMMAND_NAME = "createsandbox";

    static final String OPT_PROJECT = "project";

    static final String OPT_RECURSE = "recurse";

    static final String OPT_DEVPATH = "devpath";

    static final String OPT_PROJECT_REVISION = "projectRevision";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

    public void setProject(String project) {
        setOption(OPT_PROJECT, project);
    }

    public void setRecurse(boolean value) {
        setOption(OPT_RECURSE, value);
    }

    public void setDevpath(String devpath) {
        setOption(OPT_DEVPATH, devpath);
    }

    public void setProjectrevision(String projectRevision) {
        setOption(OPT_PROJECT_REVISION, projectRevision);
    }

    /**
     * The location is the directory passed to the command as its operand, made absolute; setting
     * it again replaces the earlier value.
     */
    public void setLocation(File location) {
        setOperand(location.getAbsolutePath());
    }
}
