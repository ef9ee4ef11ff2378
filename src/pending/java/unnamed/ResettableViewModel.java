/*
 * On clearing, a count of zero or less is just set to zero; if items holds any entry, the first is
 * null-checked and StateErrors.fail() is called.
 */
package unnamed;

public class ResettableViewModel extends ViewModelBase {
    public static final ResetLambda resetter = new ResetLambda((byte) 2);
    public final IdentityArray items = new IdentityArray(0);

    @Override // unnamed.ViewModelBase
    public final void onCleared() {
        IdentityArray identityArray = this.items;
        int i = identityArray.count;
        if (i <= 0) {
            Object[] objArr = identityArray.slots;
            for (int i2 = 0; i2 < i; i2++) {
                objArr[i2] = null;
            }
            identityArray.count = 0;
            return;
        }
        identityArray.valueAt(0).getClass();
        StateErrors.fail();
    }
}
