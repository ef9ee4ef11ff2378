// ComposeHelpersKt members (object ComposeHelpersKt) that nothing in the build calls and that need names existing nowhere; they wait here as unreached code.

package unnamed

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.format.DateFormat
import android.view.inputmethod.ExtractedText
import de.pelrelor.calendula.widget.agenda.AgendaWidgetReceiver
import de.pelrelor.calendula.widget.countdown.CountdownWidgetReceiver
import de.pelrelor.calendula.widget.date.DateWidgetReceiver
import de.pelrelor.calendula.widget.month.MonthWidgetReceiver
import de.pelrelor.calendula.widget.quickadd.QuickAddWidgetReceiver
import de.pelrelor.calendula.widget.split.MonthDayWidgetReceiver
import de.pelrelor.calendula.widget.today.TodayWidgetReceiver
import de.pelrelor.calendula.widget.upcoming.UpcomingWidgetReceiver
import de.pelrelor.calendula.widget.week.WeekStripWidgetReceiver
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

    /**
     * Static helpers for Compose text input, pointer geometry and settings rows, plus utilities
     * for delivery polling, byte encoding and widget state. Screen points travel as one Long: the
     * raw float bits of x sit in the high 32 bits and y in the low 32, and the geometry helpers
     * pack and unpack this by hand. Each settings composable folds its arguments into a mask of
     * 3-bit slots, one per parameter. It shifts those slots to match the callee's parameter order,
     * then stores a restart object built from its own arguments. The extracted-text builder
     * reports the whole text with partial start -1 and marks it single-line only when no newline
     * occurs.
     */
    @JvmStatic
    public fun toExtractedText(textFieldValue: vp4): ExtractedText {
        return ExtractedText().apply {
            text = textFieldValue
            startOffset = NO_OFFSET
            partialEndOffset = textFieldValue.i.length
            partialStartOffset = -1
            val selection = textFieldValue.j
            selectionStart = iu4.g(selection)
            selectionEnd = iu4.f(selection)
            flags = if (!wj4.U(textFieldValue, '\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                NO_FLAGS
            }
        }
    }

    @JvmStatic
    public fun transformRect(coordinates: m82): go3 {
        val normalizedRect = og0.n(coordinates, true)

        // We just have a rectangle so we treat top left and bottom right points as 2D vectors and
        // transform these 2D vectors into the destination coordinate system.
        val topLeft = coordinates.g(normalizedRect.f())
        // The right edge c goes into the high 32 bits and the bottom d into the low 32, the same
        // layout the results are unpacked from below.
        val bottomRight = coordinates.g(
            (normalizedRect.c.toRawBits().toLong() shl 32) or
                (normalizedRect.d.toRawBits().toLong() and 0xffffffffL)
        )

        val destTopLeft = topLeft
        val destBottomRight = bottomRight

        return go3(
            Float.fromBits(destTopLeft.shr(32).toInt()),
            Float.fromBits((destTopLeft and 0xffffffffL).toInt()),
            Float.fromBits(destBottomRight.shr(32).toInt()),
            Float.fromBits((destBottomRight and 0xffffffffL).toInt())
        )
    }

    @JvmStatic
    public fun LabeledSettingsSection(
        status: z85,
        setStatusPicker: qp1,
        statusPickerOpen: fp1,
        setActiveDraftTab: sq2,
        openedPicker: LoweredFunction2,
        setOpenedPicker: LoweredFunction2,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(-17735351)
        // Collects which parameters changed since the last composition.
        var dirty = changed
        // Slot one spans bits 1-3 and is filled only when neither bit of 6 is set in changed. Bit
        // 8 picks whether f or h is used, and a true result stores 4, otherwise 2; each later slot
        // follows the same rule, shifted by 3 bits.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(status) else composer.h(status)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(setStatusPicker)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(statusPickerOpen)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(setActiveDraftTab)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(openedPicker)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(setOpenedPicker)) 131072 else 65536)
        }
        // 0x12493 keeps bit 0 and bits 1, 4, 7, 10, 13 and 16, the low bit of each of the six
        // slots. 74898 is 0x12492, so the second argument is false only when bit 0 is clear and
        // every slot holds its "2" code. For example, setStatusPicker scoring 32 clears bit 4 and
        // makes it true.
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            val formatter = b94.h0(status.c, yf0.y(composer))
            val label = io3.S(2131821058, composer)
            val content = oh0.M(-1969359017, jy1(status, qv2.l, formatter, setStatusPicker, 16.toByte()), composer)
            // Shifting by 3 moves each slot down one parameter. statusPickerOpen goes from 0x380
            // to 0x70, LabeledRow's second slot, and setOpenedPicker goes from 0x70000 to 0xe000.
            // Label's slot is left 0 so LabeledRow compares it itself, and 0x30000 fills the slot
            // for content.
            val shifted = dirty shr 3
            LabeledRow(
                label,
                statusPickerOpen,
                setActiveDraftTab,
                openedPicker,
                setOpenedPicker,
                content,
                composer,
                (shifted and 0xe000) or (0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)),
            )
        } else {
            composer.W()
        }
        // Whichever branch ran, a non-null value from u() receives a va5 that captures the
        // original arguments and the caller's changed, not dirty.
        val scope = composer.u()
        if (scope != null) {
            scope.d = va5(status, setStatusPicker, statusPickerOpen, setActiveDraftTab, openedPicker, setOpenedPicker, changed, 1.toByte())
        }
    }

    @JvmStatic
    public fun TintedIconBox(
        icon: tx1,
        backgroundColor: Long,
        tint: Long,
        modifier: sq2,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(-79772684)
        // Here every argument is compared whatever the incoming bits say. The modifier slot is
        // forced to 0xc00, so modifier itself is never compared.
        val dirty = changed or (if (composer.f(icon)) 4 else 2) or (if (composer.e(backgroundColor)) 32 else 16) or
            (if (composer.e(tint)) 256 else 128) or 0xc00
        val resolvedModifier: sq2
        // 0x493 keeps bit 0 and bits 1, 4, 7 and 10, and 1170 is 0x492. The test is false only
        // when bit 0 is clear and icon, backgroundColor and tint each scored 2.
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            var scaleSlot = composer.Q()
            val empty = cj0.a
            // The 0.7f value is built only when the slot reads back as cj0.a, so later passes
            // reuse that instance. The two slots after it are rebuilt whenever h(scale) is true.
            if (scaleSlot === empty) {
                scaleSlot = zn2.a(0.7f)
                composer.n0(scaleSlot)
            }
            val scale = scaleSlot as hi
            val scaleChanged = composer.h(scale)
            var effectSlot = composer.Q()
            if (scaleChanged || effectSlot === empty) {
                effectSlot = ij2(scale, null, 2.toByte())
                composer.n0(effectSlot)
            }
            px4.n(effectSlot as LoweredFunction2, composer, r55.a)
            val base = pq2.g
            val boxSize = fd4.m(base, 112.0f)
            val scaleChangedAgain = composer.h(scale)
            var layerSlot = composer.Q()
            if (scaleChangedAgain || layerSlot === empty) {
                layerSlot = ei3(scale, 7.toByte())
                composer.n0(layerSlot)
            }
            val boxModifier = uw0.m(px4.A(ag5.u(boxSize, layerSlot as qp1), zw3.a), backgroundColor, yp3.A)
            val measurePolicy = xx.c(h9.l, false)
            val compositeKeyHash = composer.U.hashCode()
            val localMap = composer.l()
            val materialized = bj0.L(composer, boxModifier)
            composer.h0()
            if (composer.T) {
                composer.k(h92.Z)
            } else {
                composer.q0()
            }
            io3.N(h9.G, composer, measurePolicy)
            io3.N(h9.F, composer, localMap)
            io3.N(h9.H, composer, compositeKeyHash)
            io3.J(composer)
            io3.N(h9.E, composer, materialized)
            // (dirty and 0xe) keeps icon's slot as sw1.a's first. 0x1b0 fills slots two and three,
            // and shl 3 moves tint from bits 7-9 to 10-12, its fourth position.
            sw1.a(icon, null, fd4.m(base, 56.0f), tint, composer, (dirty and 0xe) or 0x1b0 or ((dirty shl 3) and 0x1c00), 0)
            composer.p(true)
            // On this branch the restart object gets pq2.g; the modifier argument is passed on
            // only when the else branch runs.
            resolvedModifier = base
        } else {
            composer.W()
            resolvedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = bu3(icon, backgroundColor, tint, resolvedModifier, changed)
        }
    }

    @JvmStatic
    public fun ContainerCard(
        modifier: sq2,
        content: nh0,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(-1854833411)
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed
        // 0x13 keeps bit 0 and bits 1 and 4; 18 is 0x12. The body is skipped only when bit 0 is
        // clear and both bits 1 and 4 are set.
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            var policySlot = composer.Q()
            // kd.j is stored on the pass where the slot reads cj0.a, and later passes cast the
            // stored value.
            if (policySlot === cj0.a) {
                policySlot = kd.j
                composer.n0(policySlot)
            }
            val measurePolicy = policySlot as go2
            val compositeKeyHash = composer.U.hashCode()
            val localMap = composer.l()
            val materialized = bj0.L(composer, modifier)
            // The node calls that follow keep the same order as in TintedIconBox: h0, then k or q0
            // depending on T, then four io3.N writes with io3.J before the last.
            composer.h0()
            if (composer.T) {
                composer.k(h92.Z)
            } else {
                composer.q0()
            }
            io3.N(h9.G, composer, measurePolicy)
            io3.N(h9.F, composer, localMap)
            io3.N(h9.H, composer, compositeKeyHash)
            io3.J(composer)
            io3.N(h9.E, composer, materialized)
            q83.v(6, content, composer, true)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = b9(modifier, content, changed, 3.toByte())
        }
    }

    @JvmStatic
    public fun LabeledRow(
        label: String,
        status: fp1,
        statusModifier: sq2,
        content: LoweredFunction2,
        contentModifier: LoweredFunction2,
        validate: nh0,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(132603454)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(label)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(status)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(statusModifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(contentModifier)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(validate)) 131072 else 65536)
        }
        // Same six-slot test as in LabeledSettingsSection.
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            // In the first flags int, the masks keep statusModifier, content and contentModifier
            // in slots 3-5, their positions in yf0.l. 0xd80036 fills slots 1, 2, 7 and 8.
            // validate, the eleventh argument, begins the second int, so (dirty shr 15) and 0xe
            // moves its bits 16-18 to bits 1-3.
            yf0.l(
                oh0.M(246473280, q10(label, 26.toByte()), composer),
                oh0.M(-38498865, u70(status, 4.toByte()), composer),
                statusModifier,
                content,
                contentModifier,
                8.0f,
                0.0f,
                true,
                null,
                null,
                validate,
                composer,
                (dirty and 0x380) or 0xd80036 or (dirty and 0x1c00) or (0xe000 and dirty),
                (dirty shr 15) and 0xe,
                768,
            )
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ej(label, status, statusModifier, content, contentModifier, validate, changed, 9.toByte())
        }
    }

    @JvmStatic
    public fun ShowSettingsSection(
        settings: z85,
        isEnabled: qp1,
        status: fp1,
        position: sq2,
        setActiveDraftTab: LoweredFunction2,
        setOpenedPicker: LoweredFunction2,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(192724829)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(settings) else composer.h(settings)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(isEnabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(status)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(position)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(setActiveDraftTab)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(setOpenedPicker)) 131072 else 65536)
        }
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            val formatter = b94.h0(settings.c, yf0.y(composer))
            val label = io3.S(2131821061, composer)
            val content = oh0.M(-1583450133, ea1(settings, formatter, isEnabled, 24.toByte()), composer)
            // The slot shift matches LabeledSettingsSection: status, position, setActiveDraftTab
            // and setOpenedPicker land in LabeledRow's slots 2-5, and label is left for LabeledRow
            // to compare.
            val shifted = dirty shr 3
            LabeledRow(
                label,
                status,
                position,
                setActiveDraftTab,
                setOpenedPicker,
                content,
                composer,
                (shifted and 0xe000) or (0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)),
            )
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            // The same va5 constructor takes tag 0 here and tag 1 in LabeledSettingsSection, with
            // the same argument order.
            scope.d = va5(settings, isEnabled, status, position, setActiveDraftTab, setOpenedPicker, changed, 0.toByte())
        }
    }

    @JvmStatic
    public suspend fun dispatchAndGetFloat(state: j14, value: Float, spec: pj): Float {
        // result.g is read only after state.d returns, so the value comes from whatever the n04
        // block wrote into this wo3 instance.
        val result = wo3()
        state.d(yz2.Default, n04(value, spec, result, null))
        return result.g
    }

    @JvmStatic
    public suspend fun checkDeliveryStatus(
        client: hg,
        entities: Set<*>,
        timeout: Long,
        interval: Long,
        initialDelay: Long,
    ): dn4 {
        // An empty set returns Completed at once, without touching client or waiting.
        if (entities.isEmpty()) {
            return dn4.Completed
        }

        // These three objects are created per call and shared only with the zm4 block, which
        // receives them together with the delays and the client.
        val addedEntities = HashSet<Any?>()
        val result = zo3<dn4>()
        val hasReceivedDeliveryStatus = AtomicBoolean(false)

        // tm3.C gets timeout and the block. A null from it is reported as Unconfirmed rather than
        // failing.
        return (tm3.C(
            timeout,
            zm4(
                initialDelay,
                client,
                interval,
                hasReceivedDeliveryStatus,
                entities,
                result,
                addedEntities,
                null,
            ),
        ) as dn4?) ?: dn4.Unconfirmed
    }

    @JvmStatic
    public fun isPointInRect(pointer: Long, rect: go3): Boolean {
        // Both ranges are inclusive, so a point on an edge counts: x 10 with a 0 and c 10 is
        // inside. If a exceeds c, the range is empty and the result is false.
        return Float.fromBits(pointer.shr(32).toInt()) in rect.a..rect.c
                        && Float.fromBits((pointer and 0xffffffffL).toInt()) in rect.b..rect.d
    }

    @JvmStatic
    public fun writeLongBytes(
        input: Long,
        output: ByteArray,
        outputOffset: Int,
        bytesBeforeLast: Int,
        remainingBytes: Int,
    ) {
        // byteIndex counts down from 7 - bytesBeforeLast to 8 - remainingBytes. With 0 and 8 it
        // writes all eight bytes, 7 down to 0, as 16 output bytes.
        var byteIndex = 7 - bytesBeforeLast
        val end = 8 - remainingBytes

        // Each byte from the high end downwards is written as two encoded bytes.
        var offset = outputOffset
        // When end exceeds byteIndex nothing is written. For example, bytesBeforeLast 6 and
        // remainingBytes 6 give 1 and 2, while 5 and 6 give 2 and 2, so one byte is written.
        if (end <= byteIndex) {
            while (true) {
                // Shifting by byteIndex times 8 selects one byte; index 7 takes bits 56-63.
                val value = input.shr(byteIndex shl 3).and(0xFFL).toInt()
                val encoded = vu1.a[value]
                // The high byte of the table entry goes first. output needs 2 * (byteIndex - end +
                // 1) bytes from outputOffset, or the array store throws.
                output[offset++] = encoded.shr(8).toByte()
                output[offset++] = encoded.toByte()

                if (byteIndex == end) {
                    return
                }
                byteIndex--
            }
        }
    }

    @JvmStatic
    public fun getCursorXPosition(
        textLayoutResult: xt4,
        cursorOffset: Int,
    ): Float {
        // 0f comes back for a negative offset, for empty text, or when the offset lies past c of
        // its line.
        if (cursorOffset >= 0) {
            val layoutInput = textLayoutResult.a
            val paragraph = textLayoutResult.b
            if (layoutInput.a.h.length != 0) {
                val lineIndex = Math.min(paragraph.d(cursorOffset), Math.min(paragraph.b - 1, paragraph.f - 1))
                if (cursorOffset <= paragraph.c(lineIndex, false)) {
                    paragraph.m(lineIndex)
                    val paragraphs = paragraph.h
                    val info = paragraphs.get(bj0.A(lineIndex, paragraphs)) as gc3
                    // Subtracting info.d makes the line index relative to the chosen paragraph
                    // entry.
                    return info.a.d.g(lineIndex - info.d)
                }
            }
        }
        return 0f
    }

    @JvmStatic
    public fun selectBestValue(
        axis: jg3,
        higherIsBetter: Boolean,
        times: Array<out jv1>,
        defaultValue: Float,
    ): Float {
        // NaN marks "nothing chosen", so the first value is always taken and an empty array yields
        // defaultValue.
        var best = Float.NaN
        for (time in times) {
            val value: Float = axis.a(time)
            // On a tie, value > best is false. When higherIsBetter is false, that matches, so the
            // later item wins; with values 4, 4 and true, the first 4 stays.
            if (best.isNaN() || higherIsBetter == value > best) {
                best = value
            }
        }
        return if (best.isNaN()) {
            defaultValue
        } else {
            best
        }
    }

    @JvmStatic
    public fun updateCursorDrag(
        change: ht4,
        currentSelection: g01,
        touchLayout: xt4,
        touchOffset: m82,
        dispatchEvent: qt4,
        clickAtSelectionHandle: Boolean,
        onEdit: r43,
    ): Unit {
        if (!clickAtSelectionHandle) return
        val offset = onEdit.i(iu4.f(change.b))
        // An offset before the text end uses its own box. At or past the end, a nonzero offset
        // uses the previous character. Only offset 0 on empty text falls to the computed one-wide
        // box.
        val bounds =
            if (offset < touchLayout.a.a.h.length) {
                touchLayout.b(offset)
            } else if (offset != 0) {
                touchLayout.b(offset - 1)
            } else {
                val size = nq4.a(
                    currentSelection.c as ru4,
                    currentSelection.d as oz0,
                    currentSelection.e as dm1,
                )
                // The height is the low 32 bits of size taken as an integer and converted
                // numerically, not as float bits: low bits 20 give height 20.0.
                go3(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
        val top = bounds.b
        val left = bounds.a
        // Only the top-left corner goes through touchOffset.I. Width and height are taken from
        // bounds beforehand, so the box keeps its size at the new position.
        val position = touchOffset.I((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        val topLeft = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        val width = bounds.c - left
        val height = bounds.d - top
        val localBounds = io3.c(topLeft, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
        // Bounds are sent through b.h only when s32.k accepts the value read from a.b together
        // with dispatchEvent.
        if (s32.k(dispatchEvent.a.b.get() as qt4?, dispatchEvent)) {
            dispatchEvent.b.h(localBounds)
        }
    }

    @JvmStatic
    public fun wrapInSet(changes: mg5): hd4 {
        return hd4(kn3.M(w21(changes.j)))
    }

    @JvmStatic
    public fun createWidgetState(
        today: nj2,
        events: List<Any?>,
        timeZone: hx4,
        formatter: kw0,
        use24Hour: Boolean,
        settings: yh5,
        colors: m8,
        now: u12,
        range: tj2,
    ): qw0 {
        // range.h and range.i are both stored in qw0 and passed to zn5.A, which receives the
        // events and time zone.
        val start = range.h
        val end = range.i
        return qw0(
            today,
            start,
            end,
            zn5.A(start, end, events, timeZone),
            formatter,
            use24Hour,
            settings.a,
            colors,
            now
        )
    }

    @JvmStatic
    public suspend fun dispatchFloatSuspend(state: j14, value: Float): Float {
        // Same pattern as dispatchAndGetFloat, but p04 receives the holder before the value, and
        // no spec is passed.
        val result = wo3()
        state.d(yz2.Default, p04(result, value, null))
        return result.g
    }

    @JvmStatic
    public fun createFlowHolder(block: fp1): rs0 {
        return rs0(jt(block, null), 4.toByte())
    }
