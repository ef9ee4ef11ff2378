// Unreached parts of unnamed/SharedFileInfoLambda.java, moved verbatim: its kind 1 (the text-field scaffold body) and that kind's constructor; nothing in the build constructs it.
    public SharedFileInfoLambda(ComposeBlock state, Transform content, StateHolder valueState, StateHolder endState, 
    String title, String hint, List options, List extras, boolean showHint) {
        // Kind 1 sends the shared invoke to the text-field body. The constructor's content
        // argument lands in extra and its state argument in content, and the body reads them back
        // as onChange and onAction.
        this.kind = 1;
        this.valueState = valueState;
        this.showHint = showHint;
        this.primary = title;
        this.secondary = hint;
        this.extra = content;
        this.content = state;
        this.options = options;
        this.extras = extras;
        this.endState = endState;
    }

            default:
                {
                    String title = (String) primary;
                    String hint = (String) secondary;
                    Transform onChange = (Transform) extra;
                    ComposeBlock onAction = (ComposeBlock) content;
                    List optionList = (List) options;
                    List extraList = (List) extras;
                    ListScope scope = (ListScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    // The body runs only when shouldExecute agrees. It gets bit 0 of flags and
                    // whether flags masked with 0x11 differs from 16, so flags of 16 pass false.
                    // Otherwise skipCurrentGroup keeps the earlier output.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : false)) {
                        StateHolder valueState = this.valueState;
                        String value = (String) valueState.getValue();
                        boolean valueChanged = composer.changed(valueState);
                        Object changeBlock = composer.rememberedValue();
                        // The change callback is rebuilt only when valueState itself changed or
                        // nothing is remembered yet, so recompositions with the same holder reuse
                        // one TextChangeLambda.
                        if (valueChanged || changeBlock == empty) {
                            changeBlock = new TextChangeLambda(valueState, 4);
                            composer.updateRememberedValue(changeBlock);
                        }
                        ComposeUtils.showText(value, (Transform) changeBlock, CalendarComposeKt2.padSymmetric(EmptyModifier.INSTANCE, 16.0f, 8.0f), composer, 384);
                        PaddingSpec padding = CalendarComposeKt2.paddingOfDefaults(0.0f, 8.0f, 0.0f, 24.0f, 5);
                        boolean showHint = this.showHint;
                        // Every value the content lambda captures is checked: the lists with
                        // changedInstance, the rest with changed or changedFlag. The results are
                        // joined with a non-short-circuit OR, so every check runs.
                        boolean changed = composer.changedFlag(showHint) | composer.changed(title) | composer.changed(hint) | composer.changed(onChange) | composer.changed(onAction) | composer.changedInstance(optionList) | composer.changedInstance(extraList);
                        StateHolder endState = this.endState;
                        boolean invalid = changed | composer.changed(endState) | composer.changed(valueState);
                        Object contentBlock = composer.rememberedValue();
                        // Since all nine captured values take part in invalid, a new
                        // SharedContentLambda is remembered whenever any of them differs from the
                        // last pass.
                        if (invalid || contentBlock == empty) {
                            SharedContentLambda lambda = new SharedContentLambda(onAction, onChange, endState, valueState, title, hint, optionList, extraList, showHint);
                            composer.updateRememberedValue(lambda);
                            contentBlock = lambda;
                        }
                        // The remembered lambda is the scaffold's content, laid out with the
                        // padding built above; every other slot is null or false.
                        ScaffoldHost.show(null, null, padding, null, null, null, false, null, (Transform) contentBlock, composer, 384, 507);
                    } else {
                        composer.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
