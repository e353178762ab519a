/*
 * Declares method a, which applies an ImageResult to a c_2 target; the constant b is
 * NoneTransition.c.
 */
package app.transition;

import coil.request.ImageResult;
public interface b_2 {
    Object a(c_2 target, ImageResult result, kotlin.coroutines.Continuation $completion);

    final class a_2 {
        static final a_2 a  = new a_2();
        private a_2(){
        }
    }

    a_2 a = a_2.a;
    b_2 b = NoneTransition.c;
}
