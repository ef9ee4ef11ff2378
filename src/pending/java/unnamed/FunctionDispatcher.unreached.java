// tasks: kinds of FunctionDispatcher.java (an R8-merged Function1) that no job uses (J8 keeps 15, the DTSTAMP line test, and 16, a byte as two hex digits, for the backup fingerprints) and that need names existing nowhere; moved verbatim, they wait here.
        // FunctionDispatcher.java invoke(): switch (b)
            case 0:
                /**
                 * Kind 0 is a filter that accepts every span except a ParagraphSpan.
                 */
                return !(((Span) p1) instanceof ParagraphSpan);
            case 1:
                /**
                 * Kinds 1 and 2 apply the same configure call to the receiver and return the
                 * shared result object.
                 */
                PropertyHelpers.configure((PropertyReceiver) p1);
                return objInvoke;
            case 2:
                PropertyHelpers.configure((PropertyReceiver) p1);
                return objInvoke;
            case 3:
                PropertyReceiver receiver = (PropertyReceiver) p1;
                return objInvoke;
            case 4:
                PackedPair packedPair = (PackedPair) p1;
                float secondPart = PackedPair.secondOf(packedPair.packed);
                /**
                 * Kind 4 multiplies the two halves of the packed pair; for example, halves 3 and 4
                 * give 12.
                 */
                return PackedPair.firstOf(packedPair.packed) * secondPart;
            case 5:
                return PackedPair.secondOf(((PackedPair) p1).packed);
            case 6:
                return (Transform) p1;
            case 7:
                Map.Entry entry = (Map.Entry) p1;
                entry.getClass();
                /**
                 * Kind 7 renders a map entry as "key=value", e.g. key "tz" with value "UTC" gives
                 * "tz=UTC".
                 */
                return ((String) entry.getKey()) + "=" + ((String) entry.getValue());
            case 8:
                Map.Entry entry2 = (Map.Entry) p1;
                entry2.getClass();
                String key = (String) entry2.getKey();
                List value = (List) entry2.getValue();
                /**
                 * Kind 8 puts the key in front of the entry's list and joins all parts with "/",
                 * e.g. key "a" with ["b", "c"] gives "a/b/c".
                 */
                return CollectionOps.joinToString(CollectionOps.plus(ListUtils.singleton(key), value), "/", null, null, null, 62);
            case 9:
                CalendarSettings2 calendarSettings2 = (CalendarSettings2) p1;
                calendarSettings2.getClass();
                /**
                 * Kind 9 is true only when the settings carry no error message.
                 */
                return calendarSettings2.errorMessage == null;
            case 10:
                CalendarSettings2 calendarSettings22 = (CalendarSettings2) p1;
                calendarSettings22.getClass();
                return calendarSettings22.enabled;
            case 11:
                CalendarSettings2 calendarSettings23 = (CalendarSettings2) p1;
                calendarSettings23.getClass();
                return calendarSettings23.accountName;
            case 12:
                CalendarSettings2 calendarSettings24 = (CalendarSettings2) p1;
                calendarSettings24.getClass();
                return calendarSettings24.syncStatus;
            case 13:
                CalendarSettings2 calendarSettings25 = (CalendarSettings2) p1;
                calendarSettings25.getClass();
                return calendarSettings25.displayName;
            case 14:
                CalendarSettings2 calendarSettings26 = (CalendarSettings2) p1;
                calendarSettings26.getClass();
                return calendarSettings26.toString();
            case 17:
                List list = (List) p1;
                list.getClass();
                /**
                 * Kind 17 returns a sorted copy and leaves the given list as it is.
                 */
                return CollectionOps.sortedCopy(list);
            case 18:
                Map map = (Map) p1;
                WorkerCompanion companion = BackupWorker.companion;
                map.getClass();
                /**
                 * Kind 18 checks the map for null and then returns EmptyEntries.INSTANCE whatever
                 * the map holds.
                 */
                return EmptyEntries.INSTANCE;
            case 19:
                ((DisposeHandle) p1).dispose();
                return objInvoke;
            case 20:
                EffectScope effectScope = (EffectScope) p1;
                return objInvoke;
            case 21:
                EffectScope effectScope2 = (EffectScope) p1;
                return objInvoke;
            case 22:
                LocalScope localScope = (LocalScope) p1;
                ProvidableState contextKey = Providers.localContext;
                localScope.getClass();
                Object device;
                // non-TV devices get the phone layout
                if (!((Context) LocalReader.current(localScope, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    DeviceKinds.COMPANION.getClass();
                    device = PhoneDevice.INSTANCE;
                } else {
                    device = TvDevice.INSTANCE;
                }
                return device;
            case 23:
                PropertyHelpers.configureWith((PropertyReceiver) p1, 0);
                return objInvoke;
            case 24:
                PropertyHelpers.configureWith((PropertyReceiver) p1, 0);
                return objInvoke;
            case 25:
                /**
                 * Kinds 25 and 26 negate the value and then divide by 4 with Java truncation
                 * toward zero: 10 gives -2, and 3 gives 0.
                 */
                return -((Integer) p1).intValue() / 4;
            case 26:
                return -((Integer) p1).intValue() / 4;
            case 27:
                /**
                 * Kind 27 is a plain non-null test.
                 */
                return ((ContentHolder) p1) != null;
            case 28:
                Identifiable identifiable = (Identifiable) p1;
                identifiable.getClass();
                return IdentifiableFormatter.format(identifiable);
            default:
                Iterable iterable = (List) p1;
                iterable.getClass();
                /**
                 * The default kind treats each number as an index into Identifiable.registry: [0,
                 * 2] gives the entries at 0 and 2 in that order, with capacity taken from the list
                 * size or 10.
                 */
                ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    int iIntValue = number.intValue();
                    arrayList.add((Identifiable) Identifiable.registry.get(iIntValue));
                }
                return arrayList;
