// SwitchFunction (data): the members and cases no caller in the build reaches (live cases: 22-25,
// the .ics import filters and line folding); they need names that exist nowhere (FilterSource,
// ReceiverScope, CompletionTarget, ...), so they wait here verbatim.
// --- constructor (callers: TextFormatter.java, excluded) ---
    public SwitchFunction(FilterSource source) {
        // The id is fixed at 16, so every instance built through this constructor takes the
        // case-16 branch, which returns true for any non-null item.
        this.id = (byte) 16;
    }
    // --- switch (id) cases 0-21 ---
                case 0:
                    {
                        File file = (File) o;
                        // Calling getClass() here serves as a null check: a null argument throws
                        // NullPointerException before the canonical path is resolved.
                        file.getClass();
                        // getCanonicalFile resolves relative segments and symbolic links, so two
                        // File objects naming the same file through different paths give equal
                        // text; it can throw IOException.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        absolutePath.getClass();
                        return new CanonicalPath(absolutePath);
                    }
                case 1:
                    {
                        String text = (String) o;
                        // OffSetting is the fallback: it is kept for "off" and for any text that
                        // SettingValues.parse rejects with null. For example, "inherit" gives
                        // InheritSetting, "off" gives OffSetting, and text that parses gives a
                        // CustomSetting wrapping the parsed value.
                        Object result = OffSetting.INSTANCE;
                        text.getClass();
                        if (text.equals("inherit")) {
                            result = InheritSetting.INSTANCE;
                        } else if (!text.equals("off")) {
                            // The parser is only consulted for text other than the two keywords,
                            // so neither keyword can become a CustomSetting.
                            SettingValue parsed = SettingValues.parse(text);
                            if (parsed != null) {
                                result = new CustomSetting(parsed);
                            }
                        }
                        return result;
                    }
                case 2:
                    {
                        ((SettingValue) o).getClass();
                        // Case 2 throws on a null value, but case 3 only casts, and casting null
                        // does not throw, so a null value passes case 3.
                        return UnitValue.INSTANCE;
                    }
                case 3:
                    {
                        SettingValue parsed = (SettingValue) o;
                        return UnitValue.INSTANCE;
                    }
                case 4:
                    /**
                     * Cases 4 and 13 call the same NodeOps.applyMode with different modes (0 and
                     * 3). Only case 13 null-checks the target first.
                     */
                    NodeOps.applyMode((NodeTarget) o, 0);
                    return UnitValue.INSTANCE;
                case 5:
                    {
                        NodeTarget target = (NodeTarget) o;
                        return UnitValue.INSTANCE;
                    }
                case 6:
                    /**
                     * Case 6 is the identity: it returns its argument unchanged.
                     */
                    return o;
                case 7:
                    {
                        ReceiverScope scope = (ReceiverScope) o;
                        return UnitValue.INSTANCE;
                    }
                case 8:
                    {
                        ReceiverScope scope = (ReceiverScope) o;
                        return UnitValue.INSTANCE;
                    }
                case 9:
                    {
                        ConfigArgument argument = (ConfigArgument) o;
                        return UnitValue.INSTANCE;
                    }
                case 10:
                    {
                        ConfigArgument argument = (ConfigArgument) o;
                        return UnitValue.INSTANCE;
                    }
                case 11:
                    /**
                     * The lock is held for the whole loop, so each listener runs while
                     * ListenerRegistry.LOCK is held.
                     */
                    synchronized (ListenerRegistry.LOCK) {
                        List handlers = ListenerRegistry.listeners;
                        // The size is read once, so listeners appended while the loop runs are not
                        // invoked in this pass.
                        int size = handlers.size();
                        // The loop advances the index field in place. It starts where a previous
                        // call stopped and ends equal to the list size, so a later call on the
                        // same instance only reaches listeners added after that point.
                        for (; index < size; index++) {
                            ((Function1) handlers.get(index)).invoke(o);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 12:
                    {
                        EventArgument event = (EventArgument) o;
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    {
                        NodeTarget target = (NodeTarget) o;
                        target.getClass();
                        NodeOps.applyMode(target, 3);
                        return UnitValue.INSTANCE;
                    }
                case 14:
                    {
                        NodeTarget target = (NodeTarget) o;
                        target.getClass();
                        NodeOps.applyFlag(target, true);
                        return UnitValue.INSTANCE;
                    }
                case 15:
                    {
                        ((NodeTarget) o).getClass();
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    {
                        ((FilterItem) o).getClass();
                        // Case 16 accepts every item and throws only when the item is null.
                        return Boolean.TRUE;
                    }
                case 20:
                    {
                        String text = (String) o;
                        text.getClass();
                        // The rest is the text after the prefix that leadingPart returns, and
                        // dropLast gives that prefix back. The rest is then split on commas, each
                        // piece goes through case 21, and the pieces are joined again with commas
                        // after the prefix.
                        String rest = text.substring(TextPrefixes.leadingPart(text).length());
                        return StringTrimmer.dropLast(text, rest.length())
                                .concat(CollectionOps.joinToString(StringTrimmer.split(rest, new char[]{','}), ",", null, null, new SwitchFunction((byte) 21), 30));
                    }
                case 21:
                    {
                        String text = (String) o;
                        text.getClass();
                        // Case 21 maps each comma-separated piece for case 20.
                        return StringTrimmer.trimAt(text, '/');
                    }
    // --- switch (id) cases 26-28 ---
                case 26:
                    {
                        ReceiverScope scope = (ReceiverScope) o;
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    ((CompletionTarget) o).complete(null);
                    return UnitValue.INSTANCE;
                case 28:
                    /**
                     * True for '-'; for any other character the result depends only on whether the
                     * index field is nonzero. For example, 'a' with index 0 gives false.
                     */
                    return ((Character) o).charValue() == '-' ? true : index != 0;
