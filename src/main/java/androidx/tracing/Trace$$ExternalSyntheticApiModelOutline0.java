/*
 * Static forwarding helpers, all named m and told apart only by parameter types, each handing its
 * arguments unchanged to one library or platform call: Collection.stream, Stream.of, a view's
 * saveAttributeDataForStyleable, or Predicate.test. They hold no state and need no call order.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Stream m(Collection collection) {
        return collection.stream();
    }

    public static /* synthetic */ Stream m(Object[] array) {
        // The array is taken as the varargs list, so the stream yields its elements in index
        // order; an empty array gives an empty stream.
        return Stream.of(array);
    }

    /**
     * Arguments reach the view in the same order they arrive.
     */
    public static /* synthetic */ void m(RecyclerView recyclerView, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        recyclerView.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    public static /* synthetic */ boolean m(Predicate predicate, Object obj) {
        return predicate.test(obj);
    }
}
