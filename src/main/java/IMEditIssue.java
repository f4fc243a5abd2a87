/**
 * A task to set various fields for issues found with a query or given by
 * their issue identifier.
 */
public class IMEditIssue extends MKSTask {

    static final String COMMAND_NAME = "editissue";

    static final String OPT_QUERY = "query";

    static final String OPT_FIELD = "field";

    String getAppName() {
        return IM;
    }

    String getCommandName() {
        return COMMAND_NAME;
    }

    /**
     * Each imfield element adds its own "--field=name=value" argument, so several fields can be
     * set in one command.
     */
    public void addConfiguredImfield(IMField imfield) {
        setOption(OPT_FIELD, imfield.getName() + "=" + imfield.getValue());
    }

    public void setQuery(String query) {
        setOption(OPT_QUERY, query);
    }

    /**
     * The issue id becomes the single operand; a later call replaces an earlier one.
     */
    public void setIssueid(int id) {
        setOperand(Integer.toString(id));
    }
}
