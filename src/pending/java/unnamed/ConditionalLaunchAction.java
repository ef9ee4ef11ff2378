/*
 * Checks a LaunchCondition and, only if it passes, launches a LaunchBlock in the TaskScope; it
 * returns Boolean.TRUE when a launch happened and FALSE otherwise. Variants 0 and 2 check canStart
 * and launch with mode 0. Variant 1 and every other byte check canResume and launch with mode 1.
 */
package unnamed;

public final class ConditionalLaunchAction implements ContentSlot {
    public final byte variant;
    public final LaunchCondition condition;
    public final TaskScope scope;

    public ConditionalLaunchAction(LaunchCondition launchCondition, TaskScope taskScope, byte b) {
        this.variant = b;
        this.condition = launchCondition;
        this.scope = taskScope;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 2 are identical, and so are case 1 and the default, so a change to one of a
        // pair should be made to its twin.
        switch (this.variant) {
            case 0:
                if (!this.condition.canStart()) {
                    return Boolean.FALSE;
                }
                TaskLauncher.launch(this.scope, null, null, new LaunchBlock(this.condition, null, (byte) 0), 3);
                return Boolean.TRUE;
            case 1:
                if (!this.condition.canResume()) {
                    return Boolean.FALSE;
                }
                TaskLauncher.launch(this.scope, null, null, new LaunchBlock(this.condition, null, (byte) 1), 3);
                return Boolean.TRUE;
            case 2:
                if (!this.condition.canStart()) {
                    return Boolean.FALSE;
                }
                TaskLauncher.launch(this.scope, null, null, new LaunchBlock(this.condition, null, (byte) 0), 3);
                return Boolean.TRUE;
            default:
                if (!this.condition.canResume()) {
                    return Boolean.FALSE;
                }
                TaskLauncher.launch(this.scope, null, null, new LaunchBlock(this.condition, null, (byte) 1), 3);
                return Boolean.TRUE;
        }
    }
}
