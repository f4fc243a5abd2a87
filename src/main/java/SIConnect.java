/**
 * A task for connecting to the si server.
 * Takes only the inherited connection options, such as hostname, port and user.
 */
public class SIConnect extends MKSTask {

    static final String COMMAND_NAME = "connect";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

}
