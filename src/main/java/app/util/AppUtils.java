/*
 * Static helpers that build strings with StringBuilder or StringBuffer, write them to the log or a
 * PrintStream, and handle small view, intent, file and bundle tasks. None of them keeps state.
 * Helpers that take a StringBuilder append to the caller's builder, so its contents change even
 * when a string is returned. Several take an int capacity that only sizes the new builder and
 * never appears in the result.
 */
package app.util;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.telnevia.adapter.DownloadAdapter;

import app.filebrowser.util.FileUtils;
import app.filemanager.fetch.FileFetchTask;
import app.filemanager.fetch.MediaInfo;

import java.io.File;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;

/**
 * deprecation covers Resources.getDrawable(int) below. unchecked covers the raw list
 * casts.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class AppUtils {

    public static StringBuilder newStringBuilder(String input) {
        // A null input is appended as the text "null".
        return new StringBuilder().append(input);
    }

    public static RemoteException logRemoteException(String message, Throwable cause) {
        Log.e("AppUtils", message, cause);
        // The returned exception has no message or cause; message and cause go only to the log.
        return new RemoteException();
    }

    public static View inflateView(ViewGroup parent, int resource, ViewGroup root, boolean attachToRoot) {
        // parent only supplies the context; the view is inflated against root. With attachToRoot
        // true and a non-null root, inflate returns root rather than the new view.
        return LayoutInflater.from(parent.getContext()).inflate(resource, root, attachToRoot);
    }

    public static RoundedBitmapDrawable roundedDrawable(Fragment context, Bitmap bitmap, boolean isCircular) {
        // Resources come from the fragment, whose getResources throws when it is not attached to a
        // context. isCircular true draws the bitmap clipped to a circle.
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        dr.setCircular(isCircular);
        return dr;
    }

    public static String concatInts(int num, String name, int size) {
        // num only sets the builder's initial capacity and is not part of the text: concatInts(5,
        // "a", 3) returns "a3". A negative num throws NegativeArraySizeException.
        return new StringBuilder(num).append(name).append(size).toString();
    }

    public static String concatMixed(int num, String name, int size, String arg, int info) {
        // As above, num is capacity only; the result is name, size, arg and info in that order.
        return new StringBuilder(num).append(name).append(size).append(arg).append(info).toString();
    }

    public static String appendClassName(Class<?> clazz, StringBuilder builder) {
        // Appends to the caller's builder and returns its whole contents, not just the class name.
        return builder.append(clazz.getName()).toString();
    }

    public static String appendClassAndSuffix(Class<?> clazz, StringBuilder builder, String suffix) {
        return builder.append(clazz.getName()).append(suffix).toString();
    }

    public static String appendObjectClassName(Object object, StringBuilder builder, String suffix) {
        // Uses the runtime class, so a subclass instance gives the subclass name; a null object
        // throws NullPointerException.
        return builder.append(object.getClass().getName()).append(suffix).toString();
    }

    public static String concatWithObject(String prefix, Object object, String suffix) {
        // A null object or string appears as "null".
        return new StringBuffer().append(prefix).append(object).append(suffix).toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        // Any null argument appears as "null" in the result.
        return a + b + c + d;
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendEnumLine(StringBuilder builder, int value, String sep, Enum<?> label, char newline) {
        // name() gives the constant's declared name, unaffected by any toString override; a null
        // label throws NullPointerException.
        return builder.append(value).append(sep).append(label.name()).append(newline).toString();
    }

    public static String appendObjectChar(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendObjectString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // getPositionDescription is the parser's text describing where it currently is in the
        // input.
        return builder.append(parser.getPositionDescription()).append(suffix).toString();
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        // Returns the builder, not a string, so callers can keep appending.
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithInts(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static void setFormattedFloat(long value, SimpleDateFormat format, TextView view) {
        // DateFormat.format(Object) treats a Number as milliseconds since the epoch.
        view.setText(format.format(value));
    }

    public static void startActivityByClass(Activity activity, Class<?> targetClass) {
        // Explicit intent naming targetClass within the activity's own package.
        activity.startActivity(new Intent(activity, targetClass));
    }

    public static void setDrawableFromResource(Fragment context, int resourceId, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(resourceId));
    }

    public static void putFileUriExtra(File file, Intent intent, String key) {
        // Uri.parse keeps the given text, so the extra holds the plain absolute path, for example
        // "/data/x.txt", with no file scheme added.
        intent.putExtra(key, Uri.parse(file.getAbsolutePath()).toString());
    }

    public static void setLastModifiedText(File file, DownloadAdapter adapter, TextView view) {
        // lastModified returns 0 for a missing file, and that 0 goes to formatDate unchanged.
        view.setText(adapter.formatDate(file.lastModified()));
    }

    public static void appendClassHashCode(Class<?> clazz, StringBuilder builder, char sep, Object object, String suffix) {
        // Appends the class name, the separator and the identity hash in hex, the same shape as
        // Object.toString (for example "java.lang.Object@1f" with '@'). An overridden hashCode
        // does not affect it.
        builder.append(clazz.getName())
                .append(sep)
                .append(Integer.toHexString(System.identityHashCode(object)))
                .append(suffix);
    }

    public static void logException(Exception e, StringBuilder msg, String tag) {
        // e.toString adds the exception's class name and message; msg is left holding the full
        // logged text.
        msg.append(e.toString());
        Log.e(tag, msg.toString());
    }

    public static void setFileSizeText(String path, TextView view) {
        view.setText(FileUtils.getFileSize(new File(path)));
    }

    public static void printConcat(String prefix, Object value, PrintStream out) {
        out.println(prefix + value);
    }

    public static void printTwoStrings(String a, String b, PrintStream out) {
        out.println(a + b);
    }

    public static void printBuilderInt(StringBuilder builder, int value, PrintStream out) {
        // The builder is changed before printing, so calling again with the same builder repeats
        // its earlier text.
        out.println(builder.append(value).toString());
    }

    public static void appendThreeStrings(StringBuilder builder, String a, char sep, String b) {
        // Appends a, sep and b with no return value; the builder holds the result.
        builder.append(a).append(sep).append(b);
    }

    public static void printBuilder(StringBuilder builder, String text, PrintStream out) {
        out.println(builder.append(text).toString());
    }

    public static void printArrayListSize(ArrayList<?> list, StringBuilder builder, PrintStream out) {
        // Prints the builder's text followed by the list size, for example "count: 3".
        out.println(builder.append(list.size()).toString());
    }

    public static void notifyListCallback(List<?> list, FileFetchTask.ResultCallback callback, int code, List<?> files, List<?> folders) {
        // The list size is passed as a decimal string. files and folders are cast without checking
        // element types, so a wrong element shows up only when the callback reads it as MediaInfo.
        callback.onResult(code, (List<MediaInfo>) files, String.valueOf(list.size()), (List<MediaInfo>) folders);
    }

    public static void printListSize(List<?> list, StringBuilder builder, PrintStream out) {
        out.println(builder.append(list.size()).toString());
    }

    public static boolean fileNameEndsWith(File file, String suffix) {
        // Compares the last name segment case-sensitively, so "a.JPG" does not end with ".jpg".
        return file.getAbsoluteFile().getName().endsWith(suffix);
    }

    public static int lengthPlus(Object object, int extra) {
        // String.valueOf turns null into "null", so a null object counts as length 4.
        return String.valueOf(object).length() + extra;
    }

    public static String concatThree(int capacity, String a, String b, String c) {
        // capacity only sizes the builder; the result is a, b and c joined.
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String concatFourWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatObject(String prefix, Object value) {
        // Unlike concatenation with +, new StringBuilder(prefix) throws NullPointerException when
        // prefix is null.
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatObjectSuffix(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static StringBuilder newBuilderMixed(int capacity, String a, int value, String b, int other) {
        // capacity is not appended: (16, "x", 1, "y", 2) gives "x1y2".
        return new StringBuilder(capacity).append(a).append(value).append(b).append(other);
    }

    public static void appendClassSuffix(Class<?> clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName()).append(suffix);
    }

    public static void logDebugInt(String prefix, int value, String tag) {
        // tag is the log tag; the message is prefix followed by value in decimal.
        Log.d(tag, prefix + value);
    }

    public static void logDebugBuilder(StringBuilder builder, String text, String tag) {
        Log.d(tag, builder.append(text).toString());
    }

    public static String concatLong(String base, long value) {
        return base + value;
    }

    public static String concatAny(String base, Object value) {
        return base + value;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderObject(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static float computeLinear(float a, float b, float c, float d) {
        // Example: a 5, b 1, c 2 and d 3 give (5 - 1) * 2 + 3 = 11.
        return (a - b) * c + d;
    }

    public static StringBuilder newBuilderStrings(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void logVerbose(String tag, Object value, String name) {
        // name is passed as the log tag, and tag is the message text placed before value.
        Log.v(name, tag + value);
    }

    public static String concatIntSuffix(String prefix, int value) {
        // A null prefix throws NullPointerException from the StringBuilder constructor.
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatIntPrefix(String prefix, int value) {
        return prefix + value;
    }

    public static int scaleInt(int primary, int multiplier, int divisor, int offset) {
        // Multiplication happens before the integer division, which truncates toward zero: 7, 3,
        // 2, 1 gives 21 / 2 + 1 = 11. A zero divisor throws ArithmeticException, and a large
        // product wraps around.
        return primary * multiplier / divisor + offset;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static Bundle bundleOf(String key, String value) {
        // A new Bundle holding just this one string entry.
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

}
