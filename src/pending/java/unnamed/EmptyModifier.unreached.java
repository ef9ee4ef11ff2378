// EmptyModifier members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;
