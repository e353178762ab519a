/*
 * Read-only property delegate that computes its value once, by calling the stored initializer with
 * the owning object and the property, and keeps the result for later reads. A private singleton
 * marker occupies the value field until the first read, so an initializer that returns null is
 * still kept and not run again.
 */
package app.common.android;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

public final class LazyProperty<T, V>
  implements ReadOnlyProperty<T, V>
{
  private final Function2<? super T, ? super KProperty<?>, ? extends V> initializer;
  private Object value;
  
  public LazyProperty(Function2<? super T, ? super KProperty<?>, ? extends V> paramFunction2)
  {
    initializer = paramFunction2;
    value = UninitializedValue.INSTANCE;
  }
  
  // The initializer runs on the first access only; later calls return the cached value
  @Override
  @SuppressWarnings("unchecked")
  public V getValue(T paramObject, KProperty<?> paramKProperty)
  {
    if (Intrinsics.areEqual(value, UninitializedValue.INSTANCE))
    {
      value = initializer.invoke(paramObject, paramKProperty);
    }
    return (V) value;
  }
  
  private static final class UninitializedValue
  {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
  }
}
