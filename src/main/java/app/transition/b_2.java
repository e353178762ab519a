package app.transition;

import app.image.request.i_2;

public interface b_2 {
    Object a(c_2 target, i_2 result, dp.c_2 $completion);

    final class a_2 {
        static final a_2 a  = new a_2();
        private a_2(){
        }
    }

    a_2 a = a_2.a;
    /**
     * Default transition, shared by every user: NoneTransition's single instance.
     */
    b_2 b = NoneTransition.c;
}
