/*
 * cutSelection and pasteFromClipboard edit a43's value and exchange text with the clipboard object
 * in textField.h, which each casts to pa. cutSelection builds a new value from aw0 results and
 * writes it, then copies the earlier aw0.z result to the clipboard. pasteFromClipboard reads the
 * first clip item. When that item is Spanned, each Annotation keyed
 * androidx.compose.text.SpanStyle holds Base64 text of a Parcel of tagged records, decoded into an
 * iv2 inside a gi range over the span. Both functions end with the same three steps: c.j with the
 * new value, r(hy0.None), and a.e set to true.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import java.lang.invoke.VarHandle

// Copies the selected text to the clipboard and removes it from the field.
internal suspend fun cutSelection(textField: a43) {
    // Any of these three guards ends the cut before the field or the clipboard is touched.
    if (b53.d(textField.l().b)) return
    if (!textField.h()) return
    if (textField.f_2 is l42) return
    // Taken from the value before it is replaced below, and copied to the clipboard only at the
    // end.
    val annotatedText = aw0.z(textField.l())
    val s1 = aw0.B(textField.l(), textField.l().a.e.length)
    val s2 = aw0.A(textField.l(), textField.l().a.e.length)
    val newComposing = fi(s1).apply { a(s2) }.h()
    // Both arguments to ny0.j are the same offset, b53.g of the current b.
    val deletedFullValue = a43.b(
        newComposing,
        ny0.j(
            b53.g(textField.l().b),
            b53.g(textField.l().b)
        ),
    )
    textField.c.j(deletedFullValue)
    textField.r(hy0.None)
    textField.a.e = true
    // With h null the field has already been changed, and only the copy is skipped.
    val clipboard = textField.h ?: return
    (clipboard as pa).a(gw.I(annotatedText))
}

// Replaces the selection with the clipboard text, restoring SpanStyle annotations stored in it.
internal suspend fun pasteFromClipboard(textField: a43) {
    val clipboard = textField.h ?: return
    // A missing primary clip, or no item at index 0, ends the paste without changing the field;
    // only the first item is ever used.
    val clip = ((clipboard as pa).a.w().getPrimaryClip())?.let { gy(it) } ?: return
    val item = clip.a.getItemAt(0) ?: return
    val text = item.text
    // If the item has no text, the elvis return after this block leaves the field unchanged.
    val annotations = text?.let { petText ->
        if (petText is Spanned) {
            // Collects every Annotation span over the whole text; spans with other keys are
            // skipped below.
            val spans = petText.getSpans(0, petText.length, Annotation::class.java)
            val annotationList = mutableListOf<gi>()
            for (selectionFind in spans.indices) {
                val spanText = spans[selectionFind]
                if (spanText.key != "androidx.compose.text.SpanStyle") {
                    continue
                } else {
                    // Start and end are offsets inside the pasted text and are stored unchanged in
                    // the gi range.
                    val start = petText.getSpanStart(spanText)
                    val end = petText.getSpanEnd(spanText)

                    val deStyle = run {
                        // Attributes absent from the parcel keep these defaults: both colors xy.g,
                        // both sizes q53.c, and the rest null.
                        var color = xy.g
                        var fontSize = q53.c
                        var background = color
                        var letterSpacing = fontSize
                        var fontWeight: jr0? = null
                        var fontStyle: hr0? = null
                        var fontSynthesis: ir0? = null
                        var fontFeatureSettings: String? = null
                        var baselineShift: cp? = null
                        var textGeometricTransform: i43? = null
                        var textDecoration: q23? = null
                        var shadow: ap2? = null
                        // The finally block recycles the parcel even when Base64.decode throws
                        // IllegalArgumentException on malformed input; that exception then
                        // propagates out of the paste.
                        val parcel = Parcel.obtain()
                        try {
                        val bytes = Base64.decode(spanText.value, Base64.DEFAULT)
                        parcel.unmarshall(bytes, 0, bytes.size)
                        parcel.setDataPosition(0)
                        // 每条记录以一个标记字节开头，标明随后写入的样式属性
                        while (parcel.dataAvail() > 1) {
                            // A record is a tag byte followed by its payload; the loop stops once
                            // one byte or less remains.
                            val tag = parcel.readByte().toInt()
                            when (tag) {
                                1 -> {
                                    // Each check counts the payload bytes still needed. A break
                                    // here leaves the while loop, not just the when, so a short
                                    // record ends decoding while attributes already read are kept.
                                    if (parcel.dataAvail() < 8) { break }
                                    color = parcel.readLong()
                                    // Only the low six bits are tested: values 16 and above are
                                    // raised by one (16 becomes 17), and 0 to 15 are left as read.
                                    val colorSpace = color and 0x3FL
                                    if (colorSpace >= 16L) {
                                        color = color and 0x3FL.inv() or (colorSpace + 1L)
                                    }
                                }
                                2 -> {
                                    if (parcel.dataAvail() < 4 + 1) break
                                    // Unit byte 1 gives 1 shl 32, byte 2 gives 2 shl 32, and
                                    // anything else gives 0; the float is read only when
                                    // r53.b(unitType, 0L) is false.
                                    val unitType = when (parcel.readByte().toInt()) {
                                        1 -> 4294967296L
                                        2 -> 8589934592L
                                        else -> 0L
                                    }
                                    fontSize = if (r53.b(unitType, 0L)) q53.c
                                    else nz0.X(parcel.readFloat(), unitType)
                                }
                                3 -> {
                                    if (parcel.dataAvail() < 4) break
                                    val id = parcel.readInt()
                                    fontWeight = jr0(id)
                                }
                                4 -> {
                                    if (parcel.dataAvail() < 1) break
                                    // Only byte 1 maps to hr0.a(1); 0 and any unknown byte give
                                    // hr0.a(0).
                                    fontStyle = when (parcel.readByte().toInt()) {
                                        0 -> hr0.a(0)
                                        1 -> hr0.a(1)
                                        else -> hr0.a(0)
                                    }
                                }
                                5 -> {
                                    if (parcel.dataAvail() < 1) break
                                    // Byte codes 0 to 3 map to 0, 65535, 1 and 2; unknown codes
                                    // fall back to 0.
                                    fontSynthesis = ir0.a(
                                        when (parcel.readByte().toInt()) {
                                            0 -> 0
                                            1 -> 65535
                                            2 -> 1
                                            3 -> 2
                                            else -> 0
                                        }
                                    )
                                }
                                // Parcel.readString reads its own length prefix, so no size check
                                // precedes it.
                                6 -> { fontFeatureSettings = parcel.readString() }
                                7 -> {
                                    if (parcel.dataAvail() < 4 + 1) break
                                    val unitType = when (parcel.readByte().toInt()) {
                                        1 -> 4294967296L
                                        2 -> 8589934592L
                                        else -> 0L
                                    }
                                    letterSpacing = if (r53.b(unitType, 0L)) q53.c
                                    else nz0.X(parcel.readFloat(), unitType)
                                }
                                8 -> {
                                    if (parcel.dataAvail() < 4 ) break
                                    val multiplier = parcel.readFloat()
                                    // cp is created with its no-argument constructor, and only a
                                    // is set to the read float.
                                    baselineShift = cp().apply { a = multiplier }
                                    VarHandle.storeStoreFence()
                                }
                                9 -> {
                                    if (parcel.dataAvail() < 8) break
                                    val scaleX = parcel.readFloat()
                                    val skewX = parcel.readFloat()
                                    textGeometricTransform = i43(scaleX, skewX)
                                }
                                10 -> {
                                    if (parcel.dataAvail() < 8) break
                                    background = parcel.readLong()
                                    // Same six-bit adjustment as tag 1, applied to the background
                                    // color.
                                    val colorSpace = background and 0x3FL
                                    if (colorSpace >= 16L) {
                                        background = background and 0x3FL.inv() or (colorSpace + 1L)
                                    }
                                }
                                11 -> {
                                    if (parcel.dataAvail() < 4) break
                                    val flags = parcel.readInt()
                                    // Bit 0 marks underline and bit 1 line-through. Flags 3 ORs
                                    // both a masks into a new q23, and flags 0 gives q23.b.
                                    val isLineThrough = (flags and 2) != 0
                                    val isUnderline = (flags and 1) != 0
                                    val lineThrough = q23.d
                                    val underline = q23.c
                                    textDecoration = if (isLineThrough && isUnderline) {
                                        val decorations = listOf(lineThrough, underline)
                                        var mask = 0
                                        for (index in 0 until decorations.size) {
                                            mask = mask or decorations[index].a
                                        }
                                        q23(mask)
                                    } else {
                                        when {
                                            isLineThrough -> lineThrough
                                            isUnderline -> underline
                                            else -> q23.b
                                        }
                                    }
                                }
                                12 -> {
                                    // The 20 bytes are an eight-byte color plus three four-byte
                                    // floats: offsetX, offsetY and blurRadius.
                                    if (parcel.dataAvail() < 20) break
                                    var shadowColor = parcel.readLong()
                                    val colorSpace = shadowColor and 0x3FL
                                    if (colorSpace >= 16L) {
                                        shadowColor = shadowColor and 0x3FL.inv() or (colorSpace + 1L)
                                    }
                                    // Masking y with 0xffffffffL when packing below stops a
                                    // negative y's sign-extended bits from overwriting x's half.
                                    val offsetX = parcel.readFloat()
                                    val offsetY = parcel.readFloat()
                                    // Packs both offset components into one long: x in the high bits, y in the low bits
                                    val offset = (offsetX.toRawBits().toLong() shl 32) or
                                        (offsetY.toRawBits().toLong() and 0xffffffffL)
                                    val blurRadius = parcel.readFloat()
                                    shadow = ap2(shadowColor, offset, blurRadius)
                                }
                                else -> {
                                    // An unknown tag consumes only its own byte, so the next byte
                                    // is read as a tag.
                                    Unit
                                }
                            }
                        }
                        } finally {
                            parcel.recycle()
                        }
                        // Fields the parcel never carries are passed as null, and the final
                        // argument is a fixed constant.
                        val con = iv2(
                            color,
                            fontSize,
                            fontWeight,
                            fontStyle,
                            fontSynthesis,
                            null,
                            fontFeatureSettings,
                            letterSpacing,
                            baselineShift,
                            textGeometricTransform,
                            null,
                            background,
                            textDecoration,
                            shadow,
                            49152
                        )
                        gi(
                            start,
                            end,
                            con
                        )
                    }
                    annotationList.add(deStyle)
                }
            }

            // hi receives null instead of an empty list when no SpanStyle annotation was found.
            hi(if (annotationList.isEmpty()) null else annotationList, petText.toString())
        } else {
           // Non-Spanned text contributes only its string, with no annotation list.
           hi(petText.toString())
        }
    } ?: return
    // Checked after reading the clipboard; if h() is false, nothing is inserted.
    if (!textField.h()) return
    val newText = aw0.B(textField.l(), textField.l().a.e.length).let {
        fi(it).apply {
            a(annotations)
        }.h()
    }.let {
        val s1 = aw0.A(textField.l(), textField.l().a.e.length)
        fi(it).apply {
            a(s1)
        }.h()
    }
    // Both ends get the same offset, b53.g plus the pasted length: 4 and a 3-character paste give
    // 7 for both.
    val selectionLocal = ny0.j(
        b53.g(textField.l().b) + annotations.e.length,
        b53.g(textField.l().b) + annotations.e.length
    )
    val newValue = a43.b(newText, selectionLocal)
    textField.c.j(newValue)
    textField.r(hy0.None)
    textField.a.e = true
}
