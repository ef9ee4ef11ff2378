/*
 * Composable content that holds the values passed to its constructor. On each composition that is
 * not skipped, it wraps subsets of those values into three remembered restartable lambdas, for a
 * top bar, an action button and a body, and hands them with flowHandle to c92.e. onAction,
 * enabled, selectionState and content each go into more than one of these lambdas, so one field
 * can affect several parts.
 */
package unnamed;

import java.util.List;

public final class PageScaffold implements ContentLambda {
    public final FlowHandle flowHandle;
    public final int pageIndex;
    public final PageKind pageKind;
    public final Transform onSelect;
    public final List items;
    public final be0 scope;
    public final ns0 barState;
    public final ComposeBlock onBack;
    public final Transform onItemSelected;
    public final boolean enabled;
    public final ComposeBlock onAction;
    public final lm3 selectionState;
    public final boolean actionVisible;
    public final ContentLambda content;
    public final lm3 contentState;
    public final ComposeBlock onRefresh;
    public final ComposeBlock onDismiss;
    public final Transform onChange;
    public final Transform onToggle;
    public final StateHolder dialogState;
    public final tm2 padding;

    public PageScaffold(FlowHandle flowHandle, int pageIndex, PageKind pageKind, Transform onSelect, List items, be0 scope, ns0 barState, ComposeBlock onBack, Transform onItemSelected, boolean enabled, ComposeBlock onAction, StateHolder selectionState, boolean actionVisible, ContentLambda content, lm3 contentState, ComposeBlock onRefresh, ComposeBlock onDismiss, Transform onChange, Transform onToggle, StateHolder dialogState, tm2 padding) {
        this.flowHandle = flowHandle;
        this.pageIndex = pageIndex;
        this.pageKind = pageKind;
        this.onSelect = onSelect;
        this.items = items;
        this.scope = scope;
        this.barState = barState;
        this.onBack = onBack;
        this.onItemSelected = onItemSelected;
        this.enabled = enabled;
        this.onAction = onAction;
        this.selectionState = selectionState;
        this.actionVisible = actionVisible;
        this.content = content;
        this.contentState = contentState;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onToggle = onToggle;
        this.dialogState = dialogState;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      int flags = (Integer)o1;
      // composer.N gets bit 0 of the flags and whether the low two bits differ from 2. Flags 2
      // make the second argument false, and when N returns false, composer.Q() runs instead of
      // building anything.
      if (composer.N(flags & 1, (flags & 3) != 2)) {
         // The three lambdas are built under different fixed keys, -1552935873, 568616450 and
         // -8506166; keep them distinct when adding another.
         f80 topBar = ComposeHelpers.rememberRestartableLambda(-1552935873, new TopBarLambda(this.pageIndex, this.pageKind, this.onSelect, this.items, this.scope, this.barState, this.onBack, this.onItemSelected, this.enabled, this.onAction, this.selectionState, 1), composer);
         f80 actionButton = ComposeHelpers.rememberRestartableLambda(568616450, new ActionButtonLambda(this.actionVisible, this.enabled, this.onAction, this.content, this.selectionState, 1), composer);
         f80 body = ComposeHelpers.rememberRestartableLambda(-8506166, new SettingsScreenLambda(this.contentState, this.onRefresh, this.onDismiss, this.onAction, this.onChange, this.onToggle, this.content, this.dialogState, this.padding), composer);
         // c92.e takes the top bar as its second argument, the action button as its fifth and the
         // body as its tenth, with nulls and zeros between them, then the composer and the
         // integers 805330992 and 492. Adding or reordering arguments moves which slot each lambda
         // fills.
         c92.e(this.flowHandle, topBar, null, null, actionButton, 0, 0L, 0L, null, body, composer, 805330992, 492);
      } else {
         composer.Q();
      }

      return Unit.INSTANCE;
   }
}
