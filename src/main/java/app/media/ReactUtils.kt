/*
 * Collects small top-level helpers that compile into one JVM class named ReactUtils, so Java
 * callers reach them as static ReactUtils methods. They cover numeric casts and hash arithmetic,
 * exception and message builders, collection and StringBuilder shortcuts, and thin wrappers over
 * Android view, span, notification and binder calls. The file declares no properties, so no call
 * depends on another having run first.
 */
@file:JvmName("ReactUtils")

package app.media

import android.app.Activity
import android.app.Notification
import android.content.ContextWrapper
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.Spannable
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo

import androidx.media3.common.util.Util

import com.facebook.mobileconfig.factory.MobileConfigValueSource
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.runtime.ReactHostImpl
import com.google.common.base.Strings
import com.lorletix.accountscenter.R

import java.io.File
import java.io.PrintWriter
import java.math.RoundingMode
import java.security.GeneralSecurityException
import java.util.AbstractCollection
import java.util.AbstractList
import java.util.AbstractMap
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * A zero flag yields 0.0 without touching the map, so the key may be absent in that case; any
 * nonzero flag reads the key.
 */
fun readDoubleOr(map: ReadableMap, s: String, i: Int): Double {
    return if (i != 0) map.getDouble(s) else 0.0
}

fun Any.toDouble(): Double = (this as Number).toDouble()

/**
 * Float division, so a view that has not been laid out yet (width 0) gives Infinity or NaN rather
 * than throwing.
 */
fun View.fractionOfWidth(f: Float) = f / width
fun View.fractionOfHeight(f: Float) = f / height
fun Any.toFloat(): Float = (this as Number).toFloat()
fun getFlagBits(i: Int): Int {
    // Keeps bits 20 to 27 and moves them down, so the result is always in 0..255; for example
    // 0x12300000 masks to 0x02300000 and shifts to 0x23.
    return (i and 0xff00000) ushr 20
}

/**
 * Uses the raw float bits, so 0.0f and -0.0f hash differently.
 */
fun hashFloat(i: Int, f: Float): Int = 31 * (i + f.toBits())
/**
 * The product is a float before rounding up; for example 3 and 1.5f give 4.5, which becomes 5.
 */
fun ceilScaled(i: Int, f: Float): Int = Math.ceil((i * f).toDouble()).toInt()
/**
 * Caps the space left after i1 at i2; for example 10, 7, 5 give 3, and i1 past i gives a negative
 * result.
 */
fun clampRemaining(i: Int, i1: Int, i2: Int): Int = minOf(i2, i - i1)
fun seekAndRead(cursor: IntCursor, index: Int): Int {
    // Positions the cursor first so the read sees the requested index.
    cursor.seek(index)
    return cursor.read()
}
fun skipAndReadNext(cursor: IntCursor, count: Int): Int {
    cursor.skip(count)
    return cursor.readNext()
}
fun hash31(o: Any): Int = o.hashCode() * 31
fun combineHash(o: Any, i: Int): Int = i + o.hashCode()
/**
 * Equals 31 * (31 + hash(o)) + hash(o1), with null hashing as 0, so two nulls give 961.
 */
fun hashPair(o: Any?, o1: Any?): Int = arrayOf(o, o1).contentHashCode()
/**
 * An empty list gives -1.
 */
fun List<*>.lastIndex(): Int = size - 1

fun Any.toLong(): Long = (this as Number).toLong()

/**
 * Computes value * 1,000,000 / divisor without an overflowing intermediate product, rounding with
 * mode; for example 3 over 2,000,000 is 1.5, which HALF_UP turns into 2 and FLOOR into 1.
 */
fun divideMillisRounded(mode: RoundingMode, value: Long, divisor: Long): Long = Util.scaleLargeValue(value, 1_000_000L, divisor, mode)
/**
 * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE; 1500
 * milliseconds become 1 second.
 */
fun convertTimeUnit(target: TimeUnitHolder, source: TimeUnitHolder, duration: Long): Long = target.timeUnit.convert(duration, source.timeUnit)

fun makePair(i: Int, i2: Int): Pair<Int, Int> = Pair.create(i, i2)

fun Activity.getDecorView(): View = window.decorView
fun ViewGroup.getFirstChild(): View = getChildAt(0)
/**
 * Throws ClassCastException when the view's params are not margin params.
 */
fun View.getMarginLayoutParams(): ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams

fun <K, V> Map<K, V>.copyOrNull(): ParamMap {
    val params = ParamMap(0)
    // Copies the entries into a new HashMap, so later changes to the receiver do not reach the
    // result; the keys and values themselves are shared.
    params.values = HashMap(this)
    ParamMap.seal(params)
    return params
}

fun copyCellOrNull(cell: Cell?): Cell? = cell?.copy()

fun <K> Key<K>.createBindingOrNull(a: K?): Binding<K>? =
    if (a != null) Binding(Cell.DEFAULT, this, a) else null

fun createStringMap(s: String, s2: String): WritableNativeMap = WritableNativeMap().apply { putString(s, s2) }
fun Iterator<*>.nextItem(): InternalTree.Element = next() as InternalTree.Element
fun Holder.getValue(): HeldValue = reference.get ()
fun Iterator<*>.nextValue(): Value = next() as Value
fun List<Any?>.getAt(i: Int): Value = this[i] as Value
fun Number.toIntEnum(): IntEnum = EnumLookup.fromInt(toInt())

fun getFalse(): Boolean = false
fun Any?.getClassOrNull(): Class<*>? = this?.javaClass
//IllegalArgument
fun illegalArgument(o: Any?): IllegalArgumentException = IllegalArgumentException(o.toString())
/**
 * Guava's lenientFormat fills only %s placeholders and appends surplus arguments in brackets, so
 * "a %s" with 1 and 2 gives "a 1 [2]".
 */
fun illegalArgumentFormatted(s: String, os: Array<Any?>): IllegalArgumentException = IllegalArgumentException(Strings.lenientFormat(s, *os))
//IllegalState
fun checkFailed(): IllegalStateException = IllegalStateException("Check failed.")
//int
fun zeroInteger(): Int = 0
/**
 * Ignores any overridden hashCode, and null gives 0.
 */
fun identityHash(o: Any?): Int = System.identityHashCode(o)
/**
 * A missing key gives null; a value that is not an Int throws ClassCastException.
 */
fun getInteger(o: Any?, hashMap: AbstractMap<Any?, Any?>): Int? = hashMap.get(o) as Int?
fun intAt(ints: IntArray, i: Int): Int = ints[i]
//NullPointer
fun nullContext(): NullPointerException = NullPointerException("getContext")
// ContextWrapper
fun getSystemServiceFromBase(wrapper: ContextWrapper, s: String): Any? = wrapper.baseContext.getSystemService(s)
/**
 * Throws IndexOutOfBoundsException on an empty list.
 */
fun <T> List<T>.last(): T = this[this.size - 1]
fun randomUuid(): String = UUID.randomUUID().toString()
fun sourceName(source: MobileConfigValueSource): String {
    return MobileConfigValueSource.fromInt(source.source).name
}
fun formatUs(s: String, os: Array<Any?>): String {
    // Locale.US fixes the decimal separator, so "%.1f" with 1.5 gives "1.5" on any device locale.
    return String.format(Locale.US, s, *os)
}
//StringBuilder
fun newBuilderWith(i: Int): StringBuilder = StringBuilder().append(i)
/**
 * Throws ClassCastException unless the argument implements Delayed.
 */
fun remainingDelayMessage(o: Any?): StringBuilder = StringBuilder().append("remaining delay=[").append((o as Delayed).getDelay (TimeUnit.MILLISECONDS))
/**
 * The reported size is capped at limit: a 50-byte buffer with limit 32 reports 32.
 */
fun notFoundMessage(buffer: Buffer, content: Buffer, limit: Long): StringBuilder = StringBuilder().append("\\n not found: limit=")
    .append(buffer.size.toLong().coerceAtMost(limit)).append(" content=").append(BufferReader(content.readByteArray()).asString())

fun subfieldMessage(ints: IntArray, i: Int): StringBuilder = StringBuilder().append("Source subfield ").append(ints[i])
fun getThrowable(o: Any?): Throwable? = Registry.exceptionField.get(o) as Throwable?

fun keySizeMismatch(): GeneralSecurityException = GeneralSecurityException("Key size mismatch")

/**
 * The size sets only the initial capacity; the list starts empty.
 */
fun newListWithSize(array: ReadableArray): ArrayList<Any> = ArrayList(array.size())
fun singletonList(o: Any?): ArrayList<Any?> = ArrayList<Any?>().apply { add(o) }
/**
 * A null argument gets a fresh empty list, not a shared one.
 */
fun nonNullList(list: ArrayList<Any>?): ArrayList<Any> = list ?: ArrayList<Any>()

fun keysIterator(map: Map<*, *>): Iterator<*> = map.keys.iterator()
fun getList(o: Any?, map: Map<Any?, Any?>): List<Any>? = map.get(o) as List<Any>?
fun mapOf2(o: Any?, o2: Any?, o3: Any?, o4: Any?): Map<Any?, Any?> =
    Collections.unmodifiableMap(HashMap<Any?, Any?>(2).apply { put(o, o2); put(o3, o4) })
fun interpolateShort(ss: ShortArray, i1: Int, i2: Int, i3: Int, i4: Int): Short {
    // Blends two samples by weight i3 out of i2 with integer division truncating toward zero; 100
    // and 200 with i2=4 and i3=1 give (300 + 200) / 4 = 125, and i2 of zero throws
    // ArithmeticException.
    return ((ss[i1] * (i2 - i3) + ss[i4] * i3) / i2).toShort()
}
fun writeByte(l: Long, bs: ByteArray, i: Int, i2: Int) {
    // Only the low 8 bits of the shifted value are stored; 0x1234 shifted by 8 stores 0x12.
    bs[i2] = (l shr i).toByte()
}
fun setSmallIconOnly(builder: Notification.Builder) {
    builder.setSmallIcon(R.drawable.oc_icon_notifications_filled_24)
    builder.extras.putBoolean("has_small_icon", false)
}
fun setXferMode(paint: Paint, mode: PorterDuff.Mode) { paint.xfermode = PorterDuffXfermode(mode) }
/**
 * Uses view-local coordinates, so the rect starts at 0,0 rather than at the view's left and top.
 */
fun setRectToView(f: RectF, view: View) { f.set(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat()) }
fun replaceSpan(spannable: Spannable, o: Any, o2: Any) {
    // Start, end and flags are read from the old span before it is removed, since a removed span
    // no longer has a position.
    spannable.setSpan(o2, spannable.getSpanStart(o), spannable.getSpanEnd(o), spannable.getSpanFlags(o))
    spannable.removeSpan(o)
}
/**
 * A missing tag leaves the node untouched; a tag that is not a String throws ClassCastException.
 */
fun setTestId(view: View, info: AccessibilityNodeInfo) { (view.getTag(R.id.react_test_id) as String?)?.let(info::setViewIdResourceName) }
/**
 * A kind outside the PropKind range throws IndexOutOfBoundsException.
 */
fun applyPropKind(view: View, type: PropType, kind: Int) { ViewPropUpdater.update(view, type, PropKind.entries[kind]) }
/**
 * A view with no parent is skipped silently.
 */
fun requestDisallowIntercept(view: View, f: Boolean) { (view.parent)?.requestDisallowInterceptTouchEvent(f) }
/**
 * Moves the target from start toward end by fraction, as a delta from its current top. For example,
 * start=0, end=100, fraction=0.5 and top=20 give an offset of 30.
 */
fun setOffsetFraction(layout: RefreshLayout, fraction: Float, end: Int, start: Int) {
    val currentOffsetTop = start + ((end - start) * fraction).toInt() - layout.targetView.top
    layout.setTargetOffsetTopAndBottom(currentOffsetTop)
}

fun raiseSoftException(impl: ReactHostImpl, s: String, s2: String) = impl.raiseSoftException(s, s2)
/**
 * A zero flag writes nothing; otherwise value 42 is written as "<T42>".
 */
fun writeTypedLong(writer: TypeWriter, i: Int, value: Long) {
    if (i != 0) {
        writer.write("<T")
        writer.write(java.lang.Long.toString(value))
        writer.write(">")
    }
}

fun File.deleteIfExists() {
    if (exists())delete()
}
fun printHex(writer: PrintWriter, i: Int) = writer.print(Integer.toHexString(i))

fun Class<*>.appendClassName(builder: StringBuilder) {
    builder.append(this.name)
}

/**
 * The array needs at least as many slots as the enum has constants, or this throws.
 */
fun markEnum(e: Enum<*>, ints: IntArray) { ints[e.ordinal] = 3 }
fun putBool(o: Any?, map: MutableMap<Any?, Any?>, z: Boolean) { map.put(o, z) }
fun appendWrapped(s: String, s2: String, builder: StringBuilder, i: Int) {
    builder.append(s).append(i).append(s2)
}
fun appendColon(s: String, builder: StringBuilder) { builder.append(s).append(":") }
fun appendOpenParen(s: String, builder: StringBuilder) { builder.append(s).append(" (") }
fun appendQuote(s: String, builder: StringBuilder) { builder.append(s).append('\'') }
fun appendCharAt(s: String, builder: StringBuilder, i: Int) { builder.append(s[i])}
/**
 * Adds a separator only after existing content, so the first entry is not preceded by one.
 */
fun appendSemicolon(builder: StringBuilder) { if (builder.isNotEmpty()) { builder.append(";") } }
fun appendComma(builder: StringBuilder) { builder.append(", ") }

fun addLong(collection: AbstractCollection<Any>, l: Long) {
    collection.add(l)
}

fun addNext(collection: AbstractCollection<Any?>, iterator: Iterator<*>)  {
    collection.add(iterator.next())
}

fun removeLast(list: AbstractList<*>) {
    list.removeAt(list.size - 1)
}

/**
 * Maps each prop name to its type name; put overwrites any entry already stored under the same
 * key.
 */
fun putNativeViewProps(map: MutableMap<String, String>) {
    with(map) {
        put("maxFontSizeMultiplier", "number")
        put("maxLength", "number")
        put("mixBlendMode", "String")
        put("multiline", "boolean")
        put("nativeID", "String")
        put("numberOfLines", "number")
        put("onClick", "boolean")
        put("onClickCapture", "boolean")
        put("onContentSizeChange", "boolean")
    }
}

fun putViewProps(map: MutableMap<String, String>) {
    with(map) {
        put("collapsable", "boolean")
        put("collapsableChildren", "boolean")
        put("elevation", "number")
        put("experimental_accessibilityOrder", "Array")
        put("experimental_backgroundImage", "BackgroundImage")
        put("experimental_backgroundPosition", "BackgroundPosition")
        put("experimental_backgroundRepeat", "BackgroundRepeat")
    }
}

fun addInt(set: MutableSet<Any?>, i: Int) { set.add(i) }
fun isNegative(i: Int): Boolean = i < 0
fun isOne(i: Int): Boolean = i == 1

/**
 * A relative URI has a null scheme and gives false; the match is case-sensitive.
 */
fun hasScheme(uri: Uri, s: String): Boolean = s == uri.scheme

@Throws(RemoteException::class)
fun transactRemote(binder: IBinder, parcel: Parcel, parcel2: Parcel?, i: Int): Boolean =
    binder.transact(i, parcel, parcel2, 0)
/**
 * Uses equals, so o must be non-null while o2 may be null.
 */
fun equalsOr(o: Any, o2: Any?, z: Boolean): Boolean = if (o == o2) true else z

fun Long.toObjectArray(): Array<Any> = arrayOf(this)
fun Any?.toObjectArray(l: Long): Array<Any?> = arrayOf(this, l)
fun Any?.toObjectArray(o: Any?, i: Int): Array<Any?> = arrayOf(this, o, i)
fun Any?.toObjectArray(o: Any?, o2: Any?, i: Int): Array<Any?> = arrayOf(this, o, o2, i)
// Same as Java's String.split(regex, -1): trailing empty strings are kept
fun String.splitKeepEmpty(s: String): Array<String> = Pattern.compile(s).split(this, -1)
/**
 * The array is presized to the collection, so toArray fills it in place; a non-String element
 * throws ArrayStoreException.
 */
fun AbstractCollection<*>.toStringArray(): Array<String> = this.toArray(arrayOfNulls<String>(this.size)) as Array<String>
/**
 * A size below the list's size makes toArray allocate a new array; a larger one leaves a null
 * right after the last element.
 */
fun List<*>.toStringArrayOfSize(i: Int): Array<String?> = (this as java.util.Collection<*>).toArray(arrayOfNulls<String>(i))
