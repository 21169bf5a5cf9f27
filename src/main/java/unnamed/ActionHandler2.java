/*
 * Routes one incoming value into the shared fg1 state, choosing the work by the mode fixed at
 * construction. The state field must be set before j is called, since every branch reads or writes
 * through it. Each branch casts the argument to its own type, so a caller must pass the type that
 * matches the mode.
 */
package unnamed;

public final class ActionHandler2 implements rt0 {
   public fg1 state;
   public final int mode;

   public ActionHandler2(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object j(Object value) {
      int mode = this.mode;
      w93 unit = w93.a;
      fg1 state = this.state;

      // Modes 0 to 3 have their own branches and any other mode value falls to default. The cast
      // in each branch throws ClassCastException if the argument does not match.
      switch(mode) {
         case 0: {
            ec1 scope = (ec1) value;
            t43 layoutResult = state.d();
            if (layoutResult != null) {
               layoutResult.c = scope;
            }

            return unit;
         }
         case 1: {
            f42 showFlag = state.t;
            g43 newValue = (g43) value;
            String newText = newValue.a.e;
            hi current = state.j;
            // The reset runs only when m81.f reports that the new text and the held text (null
            // when j is unset) do not match.
            if (!m81.f(newText, current != null ? current.e : null)) {
               state.k.setValue(hy0.None);
               // Only one flag is cleared: t if it is currently true, otherwise s.
               if ((Boolean) showFlag.getValue()) {
                  showFlag.setValue(Boolean.FALSE);
               } else {
                  state.s.setValue(Boolean.FALSE);
               }
            }

            long range = b53.b;
            state.A.setValue(b53.a(range));
            state.B.setValue(b53.a(range));
            state.u.j(newValue);
            tc2 record = state.b;
            u30 recordScope = record.a;
            if (recordScope != null) {
               recordScope.s(record, null);
            }

            return unit;
         }
         case 2: {
            j41 event = (j41) value;
            state.r.b(event.a);
            return unit;
         }
         case 3: {
            j41 event = (j41) value;
            // Unlike case 2, this returns r.b's own result rather than unit.
            return state.r.b(event.a);
         }
         default: {
            Boolean flag = (Boolean) value;
            // Unboxing here throws NullPointerException on a null argument before q is updated.
            flag.booleanValue();
            state.q.setValue(flag);
            return unit;
         }
      }
   }
}
