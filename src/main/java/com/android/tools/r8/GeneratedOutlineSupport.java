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
     * Example: value 5, preset 1, scale 2, offset 3 gives 11.
     */
    public static float outline0(final float value, final float preset, final float scale, final float offset) {
        return (value - preset) * scale + offset;
    }

    public static int outline1(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int outline2(int a, int b, int scale, int offset) {
        return (a + b) * scale + offset;
    }

    /**
     * The product is taken before the integer division, which truncates. For a=7, b=3, divisor=2,
     * offset=1 the result is 11. A divisor of 0 throws ArithmeticException.
     */
    public static int outline3(int a, int b, int divisor, int offset) {
        return a * b / divisor + offset;
    }

    /**
     * String.valueOf turns null into "null", so a null str counts as length 4.
     */
    public static int outline4(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    /**
     * A null str throws NullPointerException, and the sum and product wrap on int overflow.
     */
    public static int outline5(String str, int offset, int scale) {
        return (str.hashCode() + offset) * scale;
    }

    public static long outline6(long a, long b, long c, long d) {
        return a * b + c + d;
    }

    /**
     * Inflation uses the parent's context, but root may be a different group. When attachToRoot is
     * true, the returned view is root, not the inflated layout.
     */
    public static View outline7(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    /**
     * The argument becomes the format id, not its role flags.
     */
    public static Format.Builder outline8(int roleFlags) {
        Format.Builder builder = new Format.Builder();
        builder.setId(roleFlags);
        return builder;
    }

    /**
     * A null value throws while unboxing, before anything is written. The write happens before the
     * default is read.
     */
    public static Object outline9(Long value, DeviceCacheManager target, String name, Optional defaultProvider) {
        target.setValue(name, value.longValue());
        return defaultProvider.get();
    }

    /**
     * Capacity is only an initial size hint, and the result does not depend on it.
     */
    public static String outline10(int capacity, String name, int value) {
        String result = new StringBuilder(capacity).append(name).append(value).toString();
        return result;
    }

    public static String outline11(int capacity, String str, int index, String suffix, int length) {
        String result = new StringBuilder(capacity).append(str).append(index).append(suffix).append(length).toString();
        return result;
    }

    public static String outline12(int capacity, String name, long value, String suffix) {
        String result = new StringBuilder(capacity).append(name).append(value).append(suffix).toString();
        return result;
    }

    public static String outline13(int capacity, String first, String second, String third) {
        String result = new StringBuilder(capacity).append(first).append(second).append(third).toString();
        return result;
    }

    /**
     * nextName throws when the next token is not a property name.
     */
    public static String outline14(JsonReader reader) throws IOException {
        String name = reader.nextName();
        name.hashCode();
        return name;
    }

    /**
     * A null message is appended as "null".
     */
    public static String outline16(IOException target, StringBuilder builder) {
        builder.append(target.getMessage());
        return builder.toString();
    }

    public static String outline17(Class clazz, StringBuilder builder) {
        builder.append(clazz.getName());
        return builder.toString();
    }

    public static String outline18(Class clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The simple name appears twice, before s and before s2.
     */
    public static String outline19(Class cls, StringBuilder builder, String s, String s2) {
        builder.append(cls.getSimpleName());
        builder.append(s);
        builder.append(cls.getSimpleName());
        builder.append(s2);
        return builder.toString();
    }

    public static String outline20(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.getMessage());
        return stringBuilder.toString();
    }

    public static String outline21(Exception exception, StringBuilder stringBuilder) {
        stringBuilder.append(exception.toString());
        return stringBuilder.toString();
    }

    public static String outline22(Object obj, StringBuilder stringBuilder) {
        stringBuilder.append(obj.getClass().getName());
        return stringBuilder.toString();
    }

    public static String outline23(String name, int number) {
        String result = name + number;
        return result;
    }

    /**
     * If ch is absent, indexOf gives -1 and the cut starts at offset - 1. With offset 0 that
     * throws StringIndexOutOfBoundsException. Example: "a=b", '=', 1 gives "b".
     */
    public static String outline24(String str, int ch, int offset) {
        int index = str.indexOf(ch);
        String substring = str.substring(index + offset);
        return substring;
    }

    public static String outline25(String name, int id, String suffix) {
        String result = name + id + suffix;
        return result;
    }

    public static String outline26(String name, int id, String suffix, int extra) {
        String result = name + id + suffix + extra;
        return result;
    }

    public static String outline27(String name, int id, String mid, int extra, String suffix) {
        String result = name + id + mid + extra + suffix;
        return result;
    }

    public static String outline28(String name, long value) {
        String result = name + value;
        return result;
    }

    /**
     * Null operands are joined as "null".
     */
    public static String outline29(String name, Fragment fragment, String suffix) {
        String result = name + fragment + suffix;
        return result;
    }

    public static String outline30(String name, IOException exception) {
        String result = name + exception;
        return result;
    }

    public static String outline31(String str1, String str2) {
        String str3 = str1 + str2;
        return str3;
    }

    public static String outline32(String s1, String s2, String s3) {
        String str = s1 + s2 + s3;
        return str;
    }

    public static String outline33(String str, Method method) {
        String str2 = str + method;
        return str2;
    }

    public static String outline34(String str, Type type) {
        String str2 = str + type;
        return str2;
    }

    public static String outline35(String str, ASN1ObjectIdentifier oid, String suffix) {
        String result = str + oid + suffix;
        return result;
    }

    public static StringBuilder outline56(String s1, String s2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb;
    }

    public static String outline36(StringBuilder builder, int i, String str) {
        builder.append(i);
        builder.append(str);
        return builder.toString();
    }

    public static String outline37(StringBuilder builder, long j, String str) {
        builder.append(j);
        builder.append(str);
        return builder.toString();
    }

    public static String outline38(StringBuilder builder, Fragment fragment, String str) {
        builder.append(fragment);
        builder.append(str);
        return builder.toString();
    }

    public static String outline39(StringBuilder builder, Integer num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String outline40(StringBuilder builder, String str, char c) {
        builder.append(str);
        builder.append(c);
        return builder.toString();
    }

    public static String outline41(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String outline42(StringBuilder builder, String str, String str2, String str3) {
        builder.append(str);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String outline43(StringBuilder builder, BigDecimal bigDecimal, String str) {
        builder.append(bigDecimal);
        builder.append(str);
        return builder.toString();
    }

    public static String outline44(StringBuilder builder, List list, String str) {
        builder.append(list);
        builder.append(str);
        return builder.toString();
    }

    public static String outline45(StringBuilder builder, boolean booleanValue, String str) {
        builder.append(booleanValue);
        builder.append(str);
        return builder.toString();
    }

    public static String outline46(ASN1Sequence sequence, StringBuilder builder) {
        builder.append(sequence.size());
        return builder.toString();
    }

    public static String outline47(ASN1TaggedObject taggedObject, StringBuilder builder) {
        builder.append(taggedObject.getTagNo());
        return builder.toString();
    }

    public static String outline48(CipherParameters cipherParameters, StringBuilder builder) {
        builder.append(cipherParameters.getClass().getName());
        return builder.toString();
    }

    /**
     * Registration happens first, and the returned string is independent of it.
     */
    public static String outline49(ConfigurableProvider provider, String algorithm, String attribute, String prefix, String suffix) {
        provider.addAlgorithm(algorithm, attribute);
        return prefix + suffix;
    }

    public static String outline50(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder outline51(char letter) {
        StringBuilder builder = new StringBuilder().append(letter);
        return builder;
    }

    public static StringBuilder outline52(int capacity, String first, String second, String third, String fourth) {
        StringBuilder builder = new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
        return builder;
    }

    public static StringBuilder outline53(String initial) {
        StringBuilder builder = new StringBuilder().append(initial);
        return builder;
    }

    public static StringBuilder outline54(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder().append(prefix).append(number).append(suffix);
        return builder;
    }

    public static StringBuilder outline55(String first, String second) {
        StringBuilder builder = new StringBuilder().append(first).append(second);
        return builder;
    }

    /**
     * Appending before registering puts s2 and s3 into the registered value. The caller's builder
     * keeps that text, and a fresh builder is returned for the next entry.
     */
    public static StringBuilder outline57(StringBuilder builder, String s2, String s3, ConfigurableProvider provider, String str) {
        builder.append(s2);
        builder.append(s3);
        provider.addAlgorithm(str, builder.toString());
        return new StringBuilder();
    }

    public static StringBuilder outline58(StringBuilder builder, String append, ConfigurableProvider provider, String algorithm, String start) {
        builder.append(append);
        provider.addAlgorithm(algorithm, builder.toString());
        return new StringBuilder().append(start);
    }

    public static StringBuilder outline59(StringBuilder builder, String append, ConfigurableProvider provider, String algorithm, ASN1ObjectIdentifier oid) {
        builder.append(append);
        provider.addAlgorithm(algorithm, oid, builder.toString());
        return new StringBuilder();
    }

    /**
     * The builder's text becomes the algorithm name, not the attribute.
     */
    public static StringBuilder outline60(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String attribute, String start) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), attribute);
        return new StringBuilder().append(start);
    }

    public static StringBuilder outline61(ConfigurableProvider provider, String algo1, String attr1, String algo2, String attr2) {
        provider.addAlgorithm(algo1, attr1);
        provider.addAlgorithm(algo2, attr2);
        return new StringBuilder();
    }

    public static StringBuilder outline62(ConfigurableProvider provider, String algorithm, ASN1ObjectIdentifier oid, String attribute, String start) {
        provider.addAlgorithm(algorithm, oid, attribute);
        return new StringBuilder().append(start);
    }

    /**
     * The int key is boxed, and put replaces any list already stored for it. The new list holds
     * only addElement.
     */
    public static ArrayList outline63(int key, HashMap map, ArrayList oldList, int capacity, String addElement) {
        map.put(key, oldList);
        ArrayList list = new ArrayList(capacity);
        list.add(addElement);
        return list;
    }

    /**
     * If list is oldList, the stored list already contains addElement. The returned list is empty.
     */
    public static ArrayList outline64(ArrayList list, String addElement, int key, HashMap map, ArrayList oldList, int capacity) {
        list.add(addElement);
        map.put(key, oldList);
        ArrayList newList = new ArrayList(capacity);
        return newList;
    }

    /**
     * The whole vector becomes one DER sequence in target, and a fresh vector is returned to
     * collect the next sequence.
     */
    public static ASN1EncodableVector outline65(ASN1EncodableVector vector, ASN1EncodableVector target) {
        target.add(new DERSequence(vector));
        return new ASN1EncodableVector();
    }

    /**
     * intern returns one shared instance for equal identifiers.
     */
    public static ASN1ObjectIdentifier outline66(String oidString) {
        return new ASN1ObjectIdentifier(oidString).intern();
    }

    /**
     * In field arithmetic this computes base squared plus product plus add.
     */
    public static ECFieldElement outline67(ECFieldElement base, ECFieldElement product, ECFieldElement add) {
        return base.square().add(product).add(add);
    }

    /**
     * The built text is logged under tag and not returned.
     */
    public static void outline69(int capacity, String name, int value, String tag) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(name);
        builder.append(value);
        Log.w(tag, builder.toString());
    }

    /**
     * Values are boxed, and if keys repeat, the later put wins, so key4 overrides all.
     */
    public static void outline70(int val1, HashMap map, String key1, int val2, String key2, int val3, String key3, int val4, String key4) {
        map.put(key1, val1);
        map.put(key2, val2);
        map.put(key3, val3);
        map.put(key4, val4);
    }

    public static void outline72(String first, String second, ConfigurableProvider provider, String type, ASN1ObjectIdentifier oid) {
        provider.addAlgorithm(type, oid, first + second);
    }

    public static void outline73(StringBuilder builder, String s2, String s3, String s4, String s5) {
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        builder.append(s5);
    }

    /**
     * s5 is the log tag and is not appended to sb.
     */
    public static void outline74(StringBuilder sb, String s2, String s3, String s4, String s5) {
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        Log.w(s5, sb.toString());
    }

    public static void outline75(StringBuilder builder, String first, String second, ConfigurableProvider provider, String algorithm) {
        builder.append(first);
        builder.append(second);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    public static void outline76(StringBuilder builder, String append, ConfigurableProvider provider, String algorithm) {
        builder.append(append);
        provider.addAlgorithm(algorithm, builder.toString());
    }

    /**
     * Duplicate strings collapse into one set entry.
     */
    public static void outline77(HashSet set, String p2, String p3, String p4, String p5) {
        set.add(p2);
        set.add(p3);
        set.add(p4);
        set.add(p5);
    }

    /**
     * The class loader has to be set first because containsKey unparcels the bundle, and app
     * classes inside it need that loader.
     */
    public static boolean outline78(Class cls, Bundle bundle, String key) {
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(key);
    }

    /**
     * The octets are cloned, so changing the result leaves the ASN.1 object intact.
     */
    public static byte[] outline79(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * Fragment.getResources throws IllegalStateException when the fragment is not attached, so
     * call this only while attached.
     */
    public static void outline71(WatchlistFragment fragment, int stringRes, MaterialButton button, boolean isAscending) {
        String text = fragment.getResources().getString(stringRes);
        button.setText(text);
        fragment.setSortingIcon(isAscending);
    }
}
