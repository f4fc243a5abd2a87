/**
 * A task for disconnecting from the si server.
 */
public class SIDisconnect extends MKSTask {

    /**
     * Runs with only the inherited options and no operand.
     */
    static final String COMMAND_NAME = "disconnect";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

}
