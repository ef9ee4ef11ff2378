// DayScreenLambda members that nothing in the build uses (kinds 1, 2 and the default kind, and the kind-2 constructor: nothing constructs them) and that need names existing nowhere; they wait here as unreached code.

package unnamed;

	/**
	 * Marks the instance as kind 2 and keeps only the date; the int argument is not stored.
	 */
	public DayScreenLambda(CalendarDate calendarDate, int i) {
		this.kind = (byte) 2;
		this.dateState = calendarDate;
	}

			case 1: {
				Composer c = (Composer) p1;
				iv = ((Integer) p2).intValue();
				// The second argument is false only when the low two bits of the packed flags are
				// exactly 2. For example, iv = 2 lets the composer skip the body, while iv = 0 or
				// 3 runs it.
				if (c.shouldExecute(iv & 1, (iv & 3) != 2)) {
					android.content.Context ctx = (android.content.Context) c.consume(DefaultProviders.localContext);
					long sizePacked = ((Size) c.consume(DefaultProviders.localSize)).packedValue;

					Set set = MainActivity.registry;
					// The same clickable, built from the intent for this date, both makes the
					// full-size box clickable and is handed to the inner TimeBlockLambda.
					ContentSlot clickable = CalendarUtils.wrapIntent(ContextUtils.createDayIntent(ctx, date));
					ModifierChain modified = UiUtilsHelper.clickable(ModifierFactory.fillMaxSize(mod), clickable);

					// The inner block captures the context, the clickable and the packed size read
					// from the composition locals above, so it renders with the values current at
					// this composition.
					ComposableLambda block = ComposableLambdas.composableLambda(-1648760500, new TimeBlockLambda(ctx, clickable, sizePacked), c);
					BoxLayouts.Box(modified, Alignments.centerAlignment, block, c, 384, 0);
				} else {
					c.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				Composer c = (Composer) p1;
				// Kind 2 draws nothing itself and delegates to DateContent with updated changed
				// flags.
				ComposeHelpers.DateContent(date, c, IntLiteral.updateChangedFlags(1));
				return unit;
			}
			default: {
				Composer c = (Composer) p1;
				iv = ((Integer) p2).intValue();
				if (c.shouldExecute(iv & 1, (iv & 3) != 2)) {
					// The default kind builds its layout node by hand: a top-start box policy, the
					// compound key hash and the current composition-local map are gathered before
					// the node is opened.
					GoCallback cb = BoxPolicies.measurePolicy(Sentinel.topStart, false);
					int id = Long.hashCode(c.compoundKeyHash);
					LayoutNodeRef node = c.currentCompositionLocalMap();

					Modifier useMod = EmptyModifier2.INSTANCE;
					Modifier resolved = ModifierSupport.materialize(c, useMod);

					ComposeFactories.companion.getClass();
					// A node is created only while the composer is inserting; on recomposition the
					// existing node is reused.
					c.startReusableNode();

					if (c.inserting) {
						c.createNode(NodeFactories.constructor);
					} else {
						c.useNode();
					}

					StringResources.set(Sentinel.setMeasurePolicy, c, cb);
					StringResources.set(Sentinel.setLocalMap, c, node);
					StringResources.set(Sentinel.setCompositeKeyHash, c, Integer.valueOf(id));
					// The node is reconciled after the policy, locals and key hash are set and
					// before the modifier is applied.
					StringResources.reconcile(c);
					StringResources.set(Sentinel.setModifier, c, resolved);

					// The label is the day of the month as plain digits, e.g. a date on the 7th
					// gives "7".
					String text = String.valueOf(date.date.getDayOfMonth());

					ResolvedTextStyle style = ((ThemeContext) c.consume(ThemeContextKey.local)).typography.titleStyle;

					TextFormatterHelper.Text(
							text,
							null,
							0L,
							0L,
							ButtonKinds.medium,
							null,
							0L,
							null,
							null,
							0L,
							0,
							false,
							0,
							0,
							style,
							c,
							1572864,
							0,
							131006
					);

					// Closes the node group opened by startReusableNode.
					c.end(true);
				} else {
					c.skipToGroupEnd();
				}
				return unit;
			}
