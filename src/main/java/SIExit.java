/**
 * A task to close the si server.
 */
public class SIExit extends MKSTask {

    static final String COMMAND_NAME = "exit";

    static final String OPT_SHUTDOWN = "shutdown";

    String getAppName() {
        return SI;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

    /**
     * True adds --shutdown and false adds --noshutdown; leaving the attribute unset sends neither
     * flag.
     */
    public void setShutdown(boolean value) {
        setOption(OPT_SHUTDOWN, value);
    }
}
