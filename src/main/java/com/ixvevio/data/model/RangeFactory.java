/*
 * Creates default ranges by element class and clones ranges without passing on checked exceptions.
 * A static map built once links each registered class to an anonymous factory. newRange looks the
 * class up and calls that factory, so each call gives a new range with that type's default bounds.
 */
package com.ixvevio.data.model;

import android.util.Log;

import com.ixvevio.core.common.Factory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RangeFactory {
  /**
   * Keys are matched by exact class; Integer maps to IntegerRange, and the static block registers
   * no factory for Byte.
   */
  public static final Map<Class<? extends Comparable>, Factory<IRange>> factories;

  static {
    final Factory<IRange> doubleRangeFactory = new Factory<IRange>() {
      @Override
      public IRange create() {
        return new DoubleRange();
      }
    };

    final Factory<IRange> floatRangeFactory = new Factory<IRange>() {
      @Override
      public IRange create() {
        return new FloatRange();
      }
    };

    final Factory<IRange> integerRangeFactory = new Factory<IRange>() {
      @Override
      public IRange create() {
        return new IntegerRange();
      }
    };

    final Factory<IRange> shortRangeFactory = new Factory<IRange>() {
      @Override
      public IRange create() {
        return new ShortRange();
      }
    };

    final Factory<IRange> longRangeFactory = new Factory<IRange>() {
      @Override
      public IRange create() {
        return new LongRange();
      }
    };

    final Factory<IRange> dateRangeFactory = new Factory<IRange>() {
      @Override
      public IRange create() {
        return new DateRange();
      }
    };

    factories = new HashMap<>();
    factories.put(Double.class, doubleRangeFactory);
    factories.put(Float.class, floatRangeFactory);
    factories.put(Integer.class, integerRangeFactory);
    factories.put(Short.class, shortRangeFactory);
    factories.put(Long.class, longRangeFactory);
    factories.put(Date.class, dateRangeFactory);
  }

  public static <T extends Comparable<T>> IRange<T> clone(final IRange<T> range) {
    IRange<T> clone = null;

    try {
      clone = range.clone();
    } catch (CloneNotSupportedException e) {
      // The failure is logged under the "Exception" tag, and null is returned instead of a clone.
      Log.e("Exception", null, e);
    }

    return clone;
  }

  @SuppressWarnings("unchecked")
  public static <T extends Comparable<T>> IRange<T> newRange(final Class<T> clazz) {
    final Factory<IRange> factory = factories.get(clazz);

    // A class without a factory gives null, not an exception.
    return factory != null ? (IRange<T>) factory.create() : null;
  }
}
