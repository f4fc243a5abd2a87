import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.taskdefs.Execute;
import org.apache.tools.ant.taskdefs.LogStreamHandler;
import org.apache.tools.ant.types.Commandline;
import org.apache.tools.ant.types.FileSet;

/**
 * The central task for executing command line commands. 
 */
public abstract class MKSTask extends Task {

    private Commandline cli = null;

    private Vector fileSets = null;

    private String operand = null;

    private boolean batch = true;

    static final String SI = "si";

    static final String IM = "im";

    static final String OPT_BATCH = "batch";

    static final String OPT_HOSTNAME = "hostname";

    static final String OPT_PORT = "port";

    static final String OPT_USER = "user";

    static final String OPT_PASSWORD = "password";

    static final String OPT_CWD = "cwd";

    static final String OPT_YES = "yes";

    static final String OPT_NO = "no";

    static final String OPT_SETTINGS_UI = "settingsUI";

    static final String VAL_GUI = "gui";

    static final int MKS_SUCCESS = 0;

    /**
     * The executable and command name are added first so every option and operand follows them,
     * e.g. "si ci --lock ...".
     */
    public MKSTask() {
        super();
        cli = new Commandline();
        cli.setExecutable(getAppName());
        cli.createArgument().setValue(getCommandName());
    }

    /**
     * Subclasses must provide the name of the cli application against which
     * their command is to be executed.
     *  
     */
    abstract String getAppName();

    /**
     * Subclasses must provide the name of the command they support.
     *  
     */
    abstract String getCommandName();

    /**
     * Sets a cli option.
     */
    protected void setOption(String name) {
        // Options are appended in the order the setters run, and nothing is added for attributes
        // that are never set.
        cli.createArgument().setValue("--" + name);
    }

    /**
     * Sets a boolean cli option.
     */
    protected void setOption(String name, boolean value) {
        // A false value adds the negated form, e.g. name "lock" gives "--nolock".
        if (value) {
            setOption(name);
        } else {
            setOption("no" + name);
        }
    }

    /**
     * Sets a cli option that requires an argument.
     */
    protected void setOption(String name, String argument) {
        // Name and argument form one token, e.g. "--user=bob", so an argument with spaces stays a
        // single command line argument.
        cli.createArgument().setValue("--" + name + "=" + argument);
    }

    /**
     * Collects the file sets for later processing.
     */
    protected void addFileSetOperand(FileSet fs) {
        // The vector is created on first use; file sets are expanded later, in the order they were
        // added.
        if (fileSets == null) {
            fileSets = new Vector();
        }
        fileSets.add(fs);
    }

    /**
     * Sets the operand for the command. This method should be used when a
     * single operand is to be added.
     */
    protected void setOperand(String value) {
        // Only one operand is kept; it is passed after any file set files.
        operand = value;
    }

    // **************
    // basic settings
    // --------------
    public void setHostname(String hostname) {
        setOption(OPT_HOSTNAME, hostname);
    }

    public void setPort(int port) {
        setOption(OPT_PORT, Integer.toString(port));
    }

    public void setUser(String username) {
        setOption(OPT_USER, username);
    }

    public void setPassword(String password) {
        setOption(OPT_PASSWORD, password);
    }

    public void setCwd(File cwd) {
        setOption(OPT_CWD, cwd.getAbsolutePath());
    }

    // **************
    // other settings
    // --------------
    public void setForceconfirm(boolean value) {
        // True adds "--yes" and false adds "--no", not a negated "--noyes".
        if (value) {
            setOption(OPT_YES);
        } else {
            setOption(OPT_NO);
        }

    }

    /**
     * Sets whether the command runs in batch mode; otherwise the GUI is used
     * for settings.
     */
    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    /**
     * Runs the command
     */
    public void execute() throws BuildException {
        // Batch is added here rather than in setBatch, so it comes after all attribute options:
        // "--batch" or "--nobatch".
        setOption(OPT_BATCH, batch);
        // Outside batch mode the settings UI is also requested, giving "--settingsUI=gui".
        if (!batch) {
            setOption(OPT_SETTINGS_UI, VAL_GUI);
        }
        if (fileSets != null) {
            FileSet fs;
            for (int i = 0; i < fileSets.size(); i++) {
                fs = (FileSet) fileSets.elementAt(i);
                // Null entries are skipped; each file set is scanned only now, so it sees the
                // files present at execution time.
                if (fs != null) {
                    DirectoryScanner ds = fs.getDirectoryScanner(project);
                    String[] files;
                    ds.scan();
                    files = ds.getIncludedFiles();
                    for (int j = 0; j < files.length; j++) {
                        // These names are relative to the file set's base directory, while the
                        // command runs in the project base directory: pass them resolved.
                        cli.createArgument().setFile(new File(ds.getBasedir(), files[j]));
                    }
                }
            }
        }
        if (operand != null) {
            cli.createArgument().setValue(operand);
        }
        // Stays MKS_SUCCESS unless execute returns, since an IOException leaves by the catch below.
        int error = MKS_SUCCESS;
        try {
            // Command output is logged at info level and error output at warn level.
            Execute exe = new Execute(new LogStreamHandler(this,
                    Project.MSG_INFO, Project.MSG_WARN));
            exe.setAntRun(project);

            exe.setWorkingDirectory(project.getBaseDir());
            exe.setCommandline(cli.getCommandline());
            error = exe.execute();
        } catch (IOException ioe) {
            throw new BuildException(ioe, location);
        }
        // Any non-zero exit code fails the build, and the message includes the code.
        if (error != MKS_SUCCESS) {
            // hide the password in the reported command line
            String[] args = cli.getCommandline();
            for (int j = 0; j < args.length; j++) {
                // Only arguments in the "--password=value" form are masked; the changed values are
                // used only in this message.
                if (args[j] != null && args[j].startsWith("--" + OPT_PASSWORD + "=")) {
                    args[j] = "--" + OPT_PASSWORD + "=****";
                }
            }
            String msg = "Command failed (" + error + "): " + Commandline.toString(args);
            throw new BuildException(msg, location);
        }
    }
}
