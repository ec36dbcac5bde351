package f0;

/**
 * The ad position and page source of an ad event.
 */
public class b {
    public final String setId;
    public final String groupId;
    public final String source;

    public b(String setId, String groupId, String source) {
        this.setId = setId;
        this.groupId = groupId;
        this.source = source;
    }
}
