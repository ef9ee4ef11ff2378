/*
 * Runs one of two DialogController callbacks when invoked: kind 0 calls onConfirm and any other
 * kind calls onCancel, returning Unit either way.
 */
package unnamed;

public final class CancelAction implements ComposeBlock {

        public final int kind;
        public final DialogController state;


        /**
         * Only kind 0 means confirm; every other value falls through to cancel.
         */
        public CancelAction(DialogController state, int kind) {
            this.kind = kind;
            this.state = state;
        }

        @Override
        public final Object invoke() {
            DialogController state = this.state;
            switch (this.kind) {
                case 0: {
                    state.onConfirm();
                    break;
                }

                default: {
                    state.onCancel();
                    break;
                }
            }

            return Unit.INSTANCE;
        }
}
