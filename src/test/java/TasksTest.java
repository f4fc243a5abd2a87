/*
 * Each test runs one target of a build file in a fresh Ant project and compares the messages that
 * MKSTask tasks log, in order, with the expected command words and arguments. run builds and
 * configures the project, registers this object as its listener and executes the target;
 * messageLogged collects the messages into lines while the target runs. path resolves names
 * against the project that run set up, so it is only valid after run. JUnit 4 gives each test
 * method a new instance, so lines starts empty for every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Test;

/**
 * Runs the tasks in Ant from the targets of a build file and reads the lines
 * that the stand-in clients of stubs/ print, one for each argument, from the
 * build log.
 */
public class TasksTest implements BuildListener {

    static final String EXAMPLE = "example/build.xml";

    static final String RULES = "src/test/resources/rules.xml";

    /**
     * Filled only by messageLogged, one entry per logged message, in log order.
     */
    private final List<String> lines = new ArrayList<String>();

    /**
     * Null until run is called, so path fails with a NullPointerException before that.
     */
    private Project project = null;

    /**
     * Any BuildException from configuring or executing the target propagates to the caller, which
     * failedCommandFailsTheBuildWithMaskedPassword relies on.
     */
    private void run(String buildFile, String target) {
        project = new Project();
        // init loads Ant's built-in task and type definitions, which the build file needs before
        // configureProject parses it.
        project.init();
        File file = new File(buildFile).getAbsoluteFile();
        // In place of the basedir that Surefire sets as a system property: the build file's own.
        project.setBaseDir(file.getParentFile());
        ProjectHelper.configureProject(project, file);
        // Added after configureProject, so only messages logged while the target executes are
        // collected.
        project.addBuildListener(this);
        project.executeTarget(target);
    }

    /**
     * For example, after run(EXAMPLE, ...) the name "project.pj" resolves to the absolute path of
     * project.pj in the example directory.
     */
    private String path(String name) {
        return project.resolveFile(name).getPath();
    }

    // ******************
    // one test each task
    // ------------------
    @Test
    public void connect() {
        run(EXAMPLE, "connect");
        assertEquals(Arrays.asList("si", "connect", "--hostname=localhost", "--port=7001",
                "--user=builder", "--password=secret", "--batch"), lines);
    }

    @Test
    public void createsandbox() {
        run(EXAMPLE, "createsandbox");
        // The expected list is built after run returns, so path uses the project that this run
        // created.
        assertEquals(Arrays.asList("si", "createsandbox", "--hostname=localhost",
                "--project=/demo/project.pj", "--batch", path(".")), lines);
    }

    @Test
    public void checkout() {
        run(EXAMPLE, "co");
        assertEquals(Arrays.asList("si", "co", "--hostname=localhost",
                "--sandbox=" + path("project.pj"), "--lock", "--batch", path("build.xml")), lines);
    }

    @Test
    public void resync() {
        run(EXAMPLE, "resync");
        assertEquals(Arrays.asList("si", "resync", "--hostname=localhost",
                "--sandbox=" + path("project.pj"), "--nooverwriteChanged", "--batch",
                path("build.xml")), lines);
    }

    /**
     * The description with spaces also shows that such a value stays one argument.
     */
    @Test
    public void checkin() {
        run(EXAMPLE, "ci");
        assertEquals(Arrays.asList("si", "ci", "--hostname=localhost",
                "--sandbox=" + path("project.pj"), "--description=Built by Ant", "--yes", "--batch",
                path("build.xml")), lines);
    }

    @Test
    public void checkpoint() {
        run(EXAMPLE, "checkpoint");
        assertEquals(Arrays.asList("si", "checkpoint", "--hostname=localhost",
                "--project=/demo/project.pj", "--label=build-1", "--batch"), lines);
    }

    @Test
    public void addlabel() {
        run(EXAMPLE, "addlabel");
        assertEquals(Arrays.asList("si", "addlabel", "--hostname=localhost",
                "--sandbox=" + path("project.pj"), "--label=build-1", "--moveLabel", "--batch",
                path("build.xml")), lines);
    }

    @Test
    public void editissue() {
        run(EXAMPLE, "editissue");
        // Issue tasks start with im rather than si, and each field becomes one --field=name=value
        // argument placed before --batch, with the issue number 42 as the last argument.
        assertEquals(Arrays.asList("im", "editissue", "--hostname=localhost", "--field=State=Built",
                "--field=Build=build-1", "--batch", "42"), lines);
    }

    @Test
    public void disconnect() {
        run(EXAMPLE, "disconnect");
        assertEquals(Arrays.asList("si", "disconnect", "--hostname=localhost", "--batch"), lines);
    }

    @Test
    public void exit() {
        run(EXAMPLE, "exit");
        assertEquals(Arrays.asList("si", "exit", "--hostname=localhost", "--shutdown", "--batch"),
                lines);
    }

    // *********************
    // the rules of MKSTask
    // ---------------------
    /**
     * Batch options follow the attribute options; forceconfirm false gives "--no".
     */
    @Test
    public void options() {
        run(RULES, "options");
        // The expected order shows "--no" before the hostname option as well.
        assertEquals(Arrays.asList("si", "connect", "--no", "--hostname=localhost", "--nobatch",
                "--settingsUI=gui"), lines);
    }

    @Test
    public void filesetsInTheirOrderBeforeTheOperand() {
        run(RULES, "filesets");
        // With RULES the base directory is src/test/resources, so the relative path climbs three
        // levels to reach the example build file.
        assertEquals(Arrays.asList("si", "addlabel", "--label=build-1", "--batch",
                path("rules.xml"), path("../../../example/build.xml"), path("label.txt")), lines);
    }

    @Test
    public void failedCommandFailsTheBuildWithMaskedPassword() {
        BuildException e = assertThrows(BuildException.class, () -> run(RULES, "refused"));
        // The message gives the exit code in parentheses and replaces the password value with
        // asterisks.
        assertEquals("Command failed (1): si connect --hostname=elsewhere --user=builder"
                + " --password=**** --batch", e.getMessage());
    }

    // *********************
    // the build log's lines
    // ---------------------
    public void messageLogged(BuildEvent event) {
        // getTask is null for project-level messages, and instanceof is false for null, so those
        // messages are skipped along with messages from non-MKS tasks.
        if (event.getTask() instanceof MKSTask) {
            lines.add(event.getMessage());
        }
    }

    /**
     * The remaining callbacks are required by BuildListener and do nothing, since the tests read
     * only logged messages.
     */
    public void buildStarted(BuildEvent event) {
    }

    public void buildFinished(BuildEvent event) {
    }

    public void targetStarted(BuildEvent event) {
    }

    public void targetFinished(BuildEvent event) {
    }

    public void taskStarted(BuildEvent event) {
    }

    public void taskFinished(BuildEvent event) {
    }
}
