package unnamed;

public interface LayoutBuilder {
}
