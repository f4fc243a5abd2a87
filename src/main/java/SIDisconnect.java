/**
 * A task for disconnecting from the si server.
 * Runs with only the inherited options and no operand.
 */
public class SIDisconnect extends MKSTask {

    static final String COMMAND_NAME = "disconnect";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

}
