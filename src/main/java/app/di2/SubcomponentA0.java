package app.di2;

/**
 * Declares no members of its own; the Builder adds none either.
 */
public interface SubcomponentA0 extends dagger.android.a_2 {

  interface Builder extends dagger.android.a_2.a_3 {}
}
