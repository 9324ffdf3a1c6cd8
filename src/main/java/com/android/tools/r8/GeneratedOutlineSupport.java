/*
 * Collects small static helpers, each performing one fixed run of calls: arithmetic, string
 * building, logging, map and list updates, ASN.1 and elliptic-curve steps, security provider
 * registration and a watchlist button update. No state is shared between them. Helpers taking a
 * StringBuilder append to the caller's builder, so its contents persist after the call. Those
 * returning a new builder leave the old one as it stood.
 */
package com.android.tools.r8;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneza.brokstock.presentation.fragment.WatchlistFragment;
import com.google.android.exoplayer2.Format;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.util.Optional;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.spongycastle.asn1.ASN1EncodableVector;
import org.spongycastle.asn1.ASN1ObjectIdentifier;
import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.ASN1Sequence;
import org.spongycastle.asn1.ASN1TaggedObject;
import org.spongycastle.asn1.DERSequence;
import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.jcajce.provider.config.ConfigurableProvider;
import org.spongycastle.math.ec.ECFieldElement;
import org.spongycastle.util.Arrays;
import org.xmlpull.v1.XmlPullParser;

public class GeneratedOutlineSupport {

    /**
     * Shifts value by preset, scales it, then adds the offset: value 5, preset 1, scale 2, offset
     * 3 gives 11.
     */
    public static float rescale(final float value, final float preset, final float scale, final float offset) {
        return (value - preset) * scale + offset;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * a + b is summed before scaling, so (2 + 3) * 4 + 1 = 21; int overflow wraps silently.
     */
    public static int sumTimesScalePlusOffset(int a, int b, int scale, int offset) {
        return (a + b) * scale + offset;
    }

    /**
     * Multiplies before the truncating division, so 7 * 3 / 2 + 1 = 11, not 7; a divisor of zero
     * throws ArithmeticException.
     */
    public static int productDividedPlusOffset(int a, int b, int divisor, int offset) {
        return a * b / divisor + offset;
    }

    /**
     * String.valueOf turns null into "null", so a null str with offset 1 yields 5.
     */
    public static int lengthOfStringPlus(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    /**
     * A null str throws NullPointerException; the offset is added before scaling, and int overflow
     * wraps.
     */
    public static int hashCodePlusTimes(String str, int offset, int scale) {
        return (str.hashCode() + offset) * scale;
    }

    /**
     * Only a and b are multiplied: 2, 3, 4, 5 gives 6 + 4 + 5 = 15.
     */
    public static long productPlusSum(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    /**
     * The inflater comes from parent's context, yet the view attaches to root only when
     * attachToRoot is true.
     */
    public static View inflateWithParentContext(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /**
     * Returns the builder so the caller can keep chaining setters after the id is set from
     * roleFlags.
     */
    public static Format.Builder formatBuilderWithId(int roleFlags) {
        Format.Builder builder = new Format.Builder();
        builder.setId(roleFlags);
        return builder;
    }

    /**
     * Writes the value to the cache manager before reading the provider; a null value throws on
     * unboxing.
     */
    public static Object setLongValueAndGetDefault(Long value, DeviceCacheManager target, String name, Optional defaultProvider) {
        target.setValue(name, value.longValue());
        return defaultProvider.get();
    }

    /**
     * capacity only presizes the builder, so the output is the same for any non-negative capacity,
     * while a negative one throws.
     */
    public static String concatSized(int capacity, String name, int value) {
        return new StringBuilder(capacity).append(name).append(value).toString();
    }

    public static String concatSized(int capacity, String str, int index, String suffix, int length) {
        return new StringBuilder(capacity).append(str).append(index).append(suffix).append(length).toString();
    }

    public static String concatSized(int capacity, String name, long value, String suffix) {
        return new StringBuilder(capacity).append(name).append(value).append(suffix).toString();
    }

    public static String concatSized(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Advances the reader past one property name; an IOException from the reader propagates to the
     * caller.
     */
    public static String nextName(JsonReader reader) throws IOException {
        String name = reader.nextName();
        name.hashCode();
        return name;
    }

    /**
     * Appends to the caller's builder, so later use of that builder sees the message too; a null
     * message appends "null".
     */
    public static String appendIOExceptionMessage(IOException target, StringBuilder builder) {
        builder.append(target.getMessage());
        return builder.toString();
    }

    public static String appendClassName(Class clazz, StringBuilder builder) {
        builder.append(clazz.getName());
        return builder.toString();
    }

    public static String appendClassNameAndSuffix(Class clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The simple name appears twice: the List class with "<" and ">" adds "List<List>" after any
     * earlier content.
     */
    public static String appendSimpleNameTwice(Class cls, StringBuilder builder, String s, String s2) {
        builder.append(cls.getSimpleName());
        builder.append(s);
        builder.append(cls.getSimpleName());
        builder.append(s2);
        return builder.toString();
    }

    public static String appendExceptionMessage(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.getMessage());
        return stringBuilder.toString();
    }

    public static String appendExceptionString(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.toString());
        return stringBuilder.toString();
    }

    /**
     * Uses the runtime class of obj, so a subclass instance reports the subclass name.
     */
    public static String appendObjectClassName(Object obj, StringBuilder stringBuilder) {
        stringBuilder.append(obj.getClass().getName());
        return stringBuilder.toString();
    }

    public static String concat(String name, int number) {
        return name + number;
    }

    /**
     * A missing char makes indexOf return -1, so offset 1 then returns the whole string and offset
     * 0 throws; "a=b" with '=' and 1 yields "b".
     */
    public static String substringFromChar(String str, int ch, int offset) {
        int index = str.indexOf(ch);
        return str.substring(index + offset);
    }

    public static String concat(String name, int id, String suffix) {
        return name + id + suffix;
    }

    public static String concat(String name, int id, String suffix, int extra) {
        return name + id + suffix + extra;
    }

    public static String concat(String name, int id, String mid, int extra, String suffix) {
        return name + id + mid + extra + suffix;
    }

    public static String concat(String name, long value) {
        return name + value;
    }

    /**
     * Uses the fragment's toString; a null fragment becomes "null".
     */
    public static String concat(String name, Fragment fragment, String suffix) {
        return name + fragment + suffix;
    }

    /**
     * The exception contributes its toString, which holds its class name and message, not just the
     * message.
     */
    public static String concat(String name, IOException exception) {
        return name + exception;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concat(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concat(String str, Method method) {
        return str + method;
    }

    public static String concat(String str, Type type) {
        return str + type;
    }

    public static String concat(String str, ASN1ObjectIdentifier oid, String suffix) {
        return str + oid + suffix;
    }

    /**
     * Returns the builder itself rather than a String, so the caller can keep appending.
     */
    public static StringBuilder newStringBuilder(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    /**
     * Each overload of this family appends two values to the caller's builder and returns its
     * whole content, including anything appended earlier.
     */
    public static String appendToString(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, long j, String str) {
        builder.append(j);
        builder.append(str);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, Fragment fragment, String str) {
        builder.append(fragment);
        builder.append(str);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, Integer num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    /**
     * The char overload appends one character, not its numeric code.
     */
    public static String appendToString(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }

    public static String appendToString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendToString(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, BigDecimal bigDecimal, String str) {
        builder.append(bigDecimal);
        builder.append(str);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, List list, String str) {
        builder.append(list);
        builder.append(str);
        return builder.toString();
    }

    public static String appendToString(StringBuilder builder, boolean booleanValue, String str) {
        builder.append(booleanValue);
        builder.append(str);
        return builder.toString();
    }

    /**
     * Appends the element count of the sequence, not its contents.
     */
    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String appendTagNo(ASN1TaggedObject taggedObject, StringBuilder builder) {
        builder.append(taggedObject.getTagNo());
        return builder.toString();
    }

    public static String appendCipherParametersClassName(CipherParameters cipherParameters, StringBuilder builder) {
        builder.append(cipherParameters.getClass().getName());
        return builder.toString();
    }

    /**
     * The registration is only a side effect; the returned string is prefix + suffix and does not
     * depend on it.
     */
    public static String addAlgorithmAndConcat(ConfigurableProvider provider, String algorithm, String attribute, String prefix, String suffix) {
        provider.addAlgorithm(algorithm, attribute);
        return prefix + suffix;
    }

    /**
     * Appends the parser's description of its current position, then the suffix.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(char letter) {
        return new StringBuilder().append(letter);
    }

    /**
     * Presized like concatSized, but returns the builder for further appends.
     */
    public static StringBuilder newSizedStringBuilder(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newStringBuilder(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }

    public static StringBuilder newStringBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The old builder, once s2 and s3 are appended, supplies the attribute value for algorithm
     * str; a fresh empty builder is returned.
     */
    public static StringBuilder addAlgorithmWithAppendedThenNewBuilder(StringBuilder builder, String s2, String s3, ConfigurableProvider provider, String str) {
        builder.append(s2);
        builder.append(s3);
        provider.addAlgorithm(str, builder.toString());
        return new StringBuilder();
    }

    /**
     * The returned builder starts with start, ready for the next entry.
     */
    public static StringBuilder addAlgorithmWithAppendedThenNewBuilder(StringBuilder builder, String append, ConfigurableProvider provider, String algorithm, String start) {
        builder.append(append);
        provider.addAlgorithm(algorithm, builder.toString());
        return new StringBuilder().append(start);
    }

    /**
     * Registers under an OID as well as a name; the appended builder text is the value.
     */
    public static StringBuilder addAlgorithmForOidWithAppendedThenNewBuilder(StringBuilder builder, String append, ConfigurableProvider provider, String algorithm, ASN1ObjectIdentifier oid) {
        builder.append(append);
        provider.addAlgorithm(algorithm, oid, builder.toString());
        return new StringBuilder();
    }

    /**
     * Here the builder text, ending with oid, becomes the algorithm key and attribute becomes the
     * value, the reverse of the other appended-registration helpers.
     */
    public static StringBuilder addAlgorithmNamedByOidThenNewBuilder(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String attribute, String start) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), attribute);
        return new StringBuilder().append(start);
    }

    /**
     * Registers two name-value pairs in order, then returns an empty builder.
     */
    public static StringBuilder addTwoAlgorithmsThenNewBuilder(ConfigurableProvider provider, String algo1, String attr1, String algo2, String attr2) {
        provider.addAlgorithm(algo1, attr1);
        provider.addAlgorithm(algo2, attr2);
        return new StringBuilder();
    }

    public static StringBuilder addAlgorithmForOidThenNewBuilder(ConfigurableProvider provider, String algorithm, ASN1ObjectIdentifier oid, String attribute, String start) {
        provider.addAlgorithm(algorithm, oid, attribute);
        return new StringBuilder().append(start);
    }

    /**
     * Stores oldList under the boxed key, replacing any list already there, then starts a list
     * presized to capacity that holds addElement.
     */
    public static ArrayList putListAndStartNew(int key, HashMap map, ArrayList oldList, int capacity, String addElement) {
        map.put(key, oldList);
        ArrayList list = new ArrayList(capacity);
        list.add(addElement);
        return list;
    }

    /**
     * addElement goes into list before oldList is stored, so when both refer to the same list, the
     * stored one includes it.
     */
    public static ArrayList addPutListAndStartNew(ArrayList list, String addElement, int key, HashMap map, ArrayList oldList, int capacity) {
        list.add(addElement);
        map.put(key, oldList);
        return new ArrayList(capacity);
    }

    /**
     * The collected vector becomes one DER sequence inside target; callers continue with the
     * returned empty vector.
     */
    public static ASN1EncodableVector addAsSequenceThenNewVector(ASN1EncodableVector vector, ASN1EncodableVector target) {
        target.add(new DERSequence(vector));
        return new ASN1EncodableVector();
    }

    /**
     * intern returns a shared instance for equal identifiers, so repeated calls can reuse one
     * object.
     */
    public static ASN1ObjectIdentifier internedOid(String oidString) {
        return new ASN1ObjectIdentifier(oidString).intern();
    }

    /**
     * Computes base squared + product + add in the field of base; in integers mod 7, base 3,
     * product 1 and add 2 give 9 + 1 + 2 = 12, which is 5.
     */
    public static ECFieldElement squarePlus(ECFieldElement base, ECFieldElement product, ECFieldElement add) {
        return base.square().add(product).add(add);
    }

    /**
     * The last parameter is the log tag; the message is name followed by value.
     */
    public static void logWarningConcat(int capacity, String name, int value, String tag) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(name);
        builder.append(value);
        Log.w(tag, builder.toString());
    }

    /**
     * Each int is boxed on put; a repeated key keeps the later value, so key4 wins over any
     * earlier equal key.
     */
    public static void putFourInts(int val1, HashMap map, String key1, int val2, String key2, int val3, String key3, int val4, String key4) {
        map.put(key1, val1);
        map.put(key2, val2);
        map.put(key3, val3);
        map.put(key4, val4);
    }

    /**
     * The attribute value is first and second joined; nothing is appended to any builder.
     */
    public static void addAlgorithmForOidWithConcat(String first, String second, ConfigurableProvider provider, String type, ASN1ObjectIdentifier oid) {
        provider.addAlgorithm(type, oid, first + second);
    }

    public static void appendFour(StringBuilder builder, String s2, String s3, String s4, String s5) {
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        builder.append(s5);
    }

    /**
     * s5 serves only as the log tag and is not appended; the builder keeps s2, s3 and s4
     * afterwards.
     */
    public static void appendThreeAndLogWarning(StringBuilder sb, String s2, String s3, String s4, String s5) {
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        Log.w(s5, sb.toString());
    }

    public static void addAlgorithmWithAppended(StringBuilder builder, String first, String second, ConfigurableProvider provider, String algorithm) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    public static void addAlgorithmWithAppended(StringBuilder builder, String append, ConfigurableProvider provider, String algorithm) {
        builder.append(append);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    /**
     * Duplicates among the four are stored once, since a HashSet keeps unique elements.
     */
    public static void addFour(HashSet set, String p2, String p3, String p4, String p5) {
        set.add(p2);
        set.add(p3);
        set.add(p4);
        set.add(p5);
    }

    /**
     * The class loader must be set before containsKey, because that first access can unparcel the
     * bundle and needs the loader to resolve custom Parcelable classes.
     */
    public static boolean containsKeyWithClassLoader(Class cls, Bundle bundle, String key) {
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * Returns a copy, so changing the result leaves the octet string's own bytes unchanged.
     */
    public static byte[] octetsAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * Looks up the label through the fragment's resources, sets it on the button, then lets the
     * fragment update the sort icon for the direction.
     */
    public static void setSortingButtonText(WatchlistFragment fragment, int stringRes, MaterialButton button, boolean isAscending) {
        String text = fragment.getResources().getString(stringRes);
        button.setText(text);
        fragment.setSortingIcon(isAscending);
    }
}
