package InfineLib;

/**
 * An id and a name for a combo box; the box shows the name.
 */
public class ComboItem {

    private final String id;
    private final String name;

    public ComboItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
