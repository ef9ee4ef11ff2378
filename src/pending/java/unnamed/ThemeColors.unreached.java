// ThemeColors members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;
