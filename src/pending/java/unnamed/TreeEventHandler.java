/*
 * Callback contract that receives one tree node per event.
 */
package unnamed;

public interface TreeEventHandler extends EventBase {
    void handleEvent(TreeNode treeNode);
}
