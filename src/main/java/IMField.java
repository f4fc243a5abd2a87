/**
 * A field of an issue, given to the editissue task as a nested imfield
 * element with the field's name and the value to set.
 */
public class IMField {

    private String name = null;

    private String value = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
