package unnamed;

public interface LayoutBuilder {
    /**
     * Builds a result from packed constraints, layout direction and density.
     */
    AppHelpers build(long constraints, LayoutDirection layoutDirection, Density measureScope);
}
