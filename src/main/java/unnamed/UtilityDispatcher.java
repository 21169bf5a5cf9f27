/*
 * Gathers several unrelated services behind one class: static helpers that percent-encode and
 * percent-decode string ranges and split query strings, factories for sessions and back-stack
 * entries, hit-test filtering on semantics, an identity offset mapping, profile-install logging
 * and key-to-edit-action mapping. The type code fixed at construction selects behavior in
 * onDiagnostic, onResult and map; the static helpers ignore it. The encoder and decoder share a
 * pattern: scan without allocating and return a plain substring when nothing needs changing,
 * otherwise copy the untouched prefix into an EncodingBuilder and rewrite the rest.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.UUID;

public final class UtilityDispatcher implements SessionFactory, KeyActionMapper, HitTestFilter, NodeFilter, OffsetTranslator, InstallDiagnostics {
   public static UtilityDispatcher instance;
   /**
    * 22 silences both logging callbacks, 10 picks the first key table in map; any other value
    * takes the default branches.
    */
   public final int type;

   public UtilityDispatcher(int type) {
      this.type = type;
   }

   // Bits of mask switch off: 1 start, 2 end, 8 already encoded, 16 strict, 32 plus as space, 64 unicode allowed.
   public static String percentEncode(String input, int start, int end, String encodeSet, int mask) {
      if ((mask & 1) != 0) {
         start = 0;
      }

      if ((mask & 2) != 0) {
         end = input.length();
      }

      // Each option is on when its bit is clear, so mask 0 turns all four on and mask 8 turns only
      // alreadyEncoded off.
      boolean alreadyEncoded = (mask & 8) == 0;
      boolean strict = (mask & 16) == 0;
      boolean plusIsSpace = (mask & 32) == 0;
      boolean unicodeAllowed = (mask & 64) == 0;

      input.getClass();
      int index = start;
      // Fast path: advance while each code point can stay as it is; if the loop reaches end, the
      // substring is returned without building anything.
      while (index < end) {
         int codePoint = input.codePointAt(index);
         // Code points below 32 and 127 are always escaped; code points of 128 or more are escaped
         // unless unicodeAllowed; '%' survives only when alreadyEncoded holds and, if strict, a
         // valid two-hex-digit escape starts here; '+' is escaped when plusIsSpace holds.
         if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
               && !StringScan.containsChar(encodeSet, (char) codePoint)
               && (codePoint != 37 || alreadyEncoded && (!strict || isEscapedAt(index, end, input)))
               && (codePoint != 43 || !plusIsSpace)) {
            index += Character.charCount(codePoint);
            continue;
         }

         // Reached at the first code point that must change; the prefix from start up to it is
         // copied unchanged.
         EncodingBuilder out = new EncodingBuilder();
         out.appendRange(start, index, input);
         EncodingBuilder utf8Buffer = null;
         int current;
         for (; index < end; index += Character.charCount(current)) {
            current = input.codePointAt(index);
            // Tabs and line breaks are dropped from already encoded input.
            if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
               // A '+' stays literal for already encoded input and becomes %2B otherwise.
               if (current == 43 && plusIsSpace) {
                  out.appendString(alreadyEncoded ? "+" : "%2B");
               } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                     && !StringScan.containsChar(encodeSet, (char) current)
                     && (current != 37 || alreadyEncoded && (!strict || isEscapedAt(index, end, input)))) {
                  out.appendCodePoint(current);
               } else {
                  // The scratch builder is created once and drained fully for each code point, so
                  // it is empty again before the next one is written.
                  if (utf8Buffer == null) {
                     utf8Buffer = new EncodingBuilder();
                  }

                  utf8Buffer.appendCodePoint(current);
                  while (!utf8Buffer.isExhausted()) {
                     byte value = utf8Buffer.readByte();
                     out.appendByte(37);
                     char[] hex = HexDigits.DIGITS;
                     // The byte is signed, so it is masked first: byte -61 becomes 195, giving
                     // high nibble 12 and low nibble 3, each written as a digit from HexDigits
                     // after the '%'.
                     out.appendByte(hex[(value & 0xff) >> 4 & 0xf]);
                     out.appendByte(hex[value & 0xf]);
                  }
               }
            }
         }

         return out.readString();
      }

      return input.substring(start, end);
   }

   public static BackStackEntry invoke(Context context, Repository repository, Bundle arguments, Settings2 settings, ViewModelStoreHolder holder) {
      // Each call gets a fresh random identifier for the entry.
      String id = UUID.randomUUID().toString();
      id.getClass();
      // getClass on null throws NullPointerException, so a null repository or settings fails here
      // before the entry is built.
      repository.getClass();
      settings.getClass();
      return new BackStackEntry(context, repository, arguments, settings, holder, id, null);
   }

   public static boolean isEscapedAt(int index, int end, String input) {
      // True only if all three characters lie before end and form '%' plus two hex digits, for
      // example "%2F" at index 0 with end 3 gives last 2, which is below 3.
      int last = index + 2;
      return last < end && input.charAt(index) == '%' && HexUtils.hexValue(input.charAt(index + 1)) != -1 && HexUtils.hexValue(input.charAt(last)) != -1;
   }

   private final void noop() {
   }

   private final void discard(int code, Object value) {
   }

   // Bits of mask switch off: 1 start, 2 end, 4 plus as space.
   public static String percentDecode(int start, int end, String input, int mask) {
      if ((mask & 1) != 0) {
         start = 0;
      }

      if ((mask & 2) != 0) {
         end = input.length();
      }

      // Like the encoder, the option is on when its bit is clear, so mask 0 turns '+' into a
      // space.
      boolean plusIsSpace = (mask & 4) == 0;

      input.getClass();
      int index = start;
      // Scans for the first '%' or, when plusIsSpace, '+'; a range holding neither is returned as
      // a substring.
      while (index < end) {
         char current = input.charAt(index);
         if (current != '%' && (current != '+' || !plusIsSpace)) {
            index++;
            continue;
         }

         EncodingBuilder out = new EncodingBuilder();
         out.appendRange(start, index, input);
         while (index < end) {
            int codePoint = input.codePointAt(index);
            int last;
            // A '%' with fewer than two characters before end, or with a non-hex character after
            // it, falls through and is copied literally.
            if (codePoint == 37 && (last = index + 2) < end) {
               int high = HexUtils.hexValue(input.charAt(index + 1));
               int low = HexUtils.hexValue(input.charAt(last));
               if (high != -1 && low != -1) {
                  // Two hex digits form one byte, for example "%41" gives high 4 and low 1, so
                  // byte 65; index then moves past all three characters.
                  out.appendByte((high << 4) + low);
                  index = Character.charCount(codePoint) + last;
                  continue;
               }
            } else if (codePoint == 43 && plusIsSpace) {
               // A '+' becomes byte 32 only when plusIsSpace holds; otherwise it is copied as-is.
               out.appendByte(32);
               index++;
               continue;
            }

            out.appendCodePoint(codePoint);
            index += Character.charCount(codePoint);
         }

         return out.readString();
      }

      return input.substring(start, end);
   }

   // Returns names and values in turn; a name without '=' is followed by null.
   public static ArrayList parseQuery(String query) {
      ArrayList result = new ArrayList<>();
      int ampersand;
      // The bound is inclusive so a trailing segment is still read: "" yields "" then null, and
      // "a&" yields "a", null, "", null.
      for (int pos = 0; pos <= query.length(); pos = ampersand + 1) {
         ampersand = StringScan.indexOf(query, '&', pos, 4);
         if (ampersand == -1) {
            ampersand = query.length();
         }

         int equalsSign = StringScan.indexOf(query, '=', pos, 4);
         // An '=' counts only if it comes before the segment's '&'; in "a&b=1" the first segment
         // gives "a" and null because the '=' lies further on.
         if (equalsSign != -1 && equalsSign <= ampersand) {
            result.add(query.substring(pos, equalsSign));
            equalsSign++;
            result.add(query.substring(equalsSign, ampersand));
         } else {
            result.add(query.substring(pos, ampersand));
            result.add(null);
         }
      }

      return result;
   }

   @Override
   public Session create(ServiceConfig serviceConfig) {
      Context context = serviceConfig.context;
      String name = serviceConfig.name;
      SessionCallback callback = serviceConfig.callback;
      boolean enabled = serviceConfig.enabled;
      boolean debug = serviceConfig.debug;
      // Fails with NullPointerException if context or callback is null, before any session is
      // built.
      context.getClass();
      callback.getClass();
      SessionImpl session = new SessionImpl();
      session.context = context;
      session.name = name;
      session.callback = callback;
      session.enabled = enabled;
      session.debug = debug;
      // The session's lazy value is built by a callback holding the session itself, so it can read
      // the fields set above when it first runs.
      Callback initializer = new Callback(3, session);
      session.lazy = new LazyValue(initializer);
      // Orders the field stores above before any later store of the returned reference, so another
      // thread that sees the session through such a store also sees its fields.
      VarHandle.storeStoreFence();
      return session;
   }

   @Override
   public boolean interceptsOutOfBounds(ModifierNode modifierNode) {
      return false;
   }

   @Override
   public int nodeKind() {
      return 8;
   }

   @Override
   public boolean matches(ModifierNode modifierNode) {
      // True when the layout node owning the modifier node has a semantics scope that
      // AsnUtil.isSet accepts.
      return AsnUtil.isSet(ComposeAppUtils.findSemanticsScope(NodeLookup.layoutNodeOf(modifierNode), false));
   }

   @Override
   public void hitTestChild(LayoutOwner layoutOwner, long position, Layout2 results, int pointerType, boolean inLayer) {
      LayoutNodeChain chain = layoutOwner.nodeChain;
      LayoutCoordinator outer = chain.outer;
      CoordinatorCompanion companion = LayoutCoordinator.COMPANION;
      // The incoming position is converted into the outer coordinator's local space before the
      // semantics-source hit test on that coordinator.
      long localPosition = outer.toLocal(position);
      chain.outer.hitTest(LayoutCoordinator.SEMANTICS_SOURCE, localPosition, results, 1, inLayer);
   }

   @Override
   public void onDiagnostic() {
      switch (this.type) {
         // Type 22 drops diagnostics; every other type logs one debug line.
         case 22:
            break;
         default:
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            break;
      }
   }

   @Override
   public void onResult(int result, Object throwable) {
      switch (this.type) {
         case 22:
            break;
         default:
            String message;
            // Unlisted codes, including 9, map to an empty message.
            switch (result) {
               case 1:
                  message = "RESULT_INSTALL_SUCCESS";
                  break;
               case 2:
                  message = "RESULT_ALREADY_INSTALLED";
                  break;
               case 3:
                  message = "RESULT_UNSUPPORTED_ART_VERSION";
                  break;
               case 4:
                  message = "RESULT_NOT_WRITABLE";
                  break;
               case 5:
                  message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                  break;
               case 6:
                  message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                  break;
               case 7:
                  message = "RESULT_IO_EXCEPTION";
                  break;
               case 8:
                  message = "RESULT_PARSE_EXCEPTION";
                  break;
               case 10:
                  message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                  break;
               case 11:
                  message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                  break;
               default:
                  message = "";
                  break;
            }

            // Only results 6, 7 and 8 go to the error log together with the throwable, which is
            // cast to Throwable; every other result is a debug line.
            if (result != 6 && result != 7 && result != 8) {
               Log.d("ProfileInstaller", message);
               break;
            }

            Log.e("ProfileInstaller", message, (Throwable) throwable);
            break;
      }
   }

   @Override
   public boolean interceptsChild(Layout2 layout2, LayoutOwner layoutOwner) {
      return false;
   }

   @Override
   public boolean shouldHitTestChildren(LayoutOwner layoutOwner) {
      SemanticsConfig config = layoutOwner.collapsedSemantics();
      // Children are skipped only when collapsed semantics exist and are marked clearing; a node
      // without collapsed semantics is always hit-tested.
      return !(config != null && config.clearing);
   }

   @Override
   public EditAction map(KeyEvent event) {
      EditAction action = null;
      switch (this.type) {
         case 10: {
            // The modifier state is compared with exact values, so a state not listed below leaves
            // action null.
            int modifiers = KeyModifiers.stateOf(event);
            // State 10 maps only Z, to REDO.
            if (modifiers == 10) {
               if (KeyMap.matches(KeyCode.of(event.getKeyCode()), KeyMap.KEY_Z)) {
                  action = EditAction.REDO;
               }
            } else if (modifiers == 2) {
               long key = KeyCode.of(event.getKeyCode());
               // In state 2 the copy keys are checked first; otherwise V, X, A, Y and Z give
               // paste, cut, select-all, redo and undo.
               if (!KeyMap.matches(key, KeyMap.KEY_C) && !KeyMap.matches(key, KeyMap.INSERT) && !KeyMap.matches(key, KeyMap.NUMPAD_INSERT)) {
                  if (KeyMap.matches(key, KeyMap.KEY_V)) {
                     action = EditAction.PASTE;
                  } else if (KeyMap.matches(key, KeyMap.KEY_X)) {
                     action = EditAction.CUT;
                  } else if (KeyMap.matches(key, KeyMap.KEY_A)) {
                     action = EditAction.SELECT_ALL;
                  } else if (KeyMap.matches(key, KeyMap.KEY_Y)) {
                     action = EditAction.REDO;
                  } else if (KeyMap.matches(key, KeyMap.KEY_Z)) {
                     action = EditAction.UNDO;
                  }
               } else {
                  action = EditAction.COPY;
               }
            } else if (modifiers == 8) {
               long key = KeyCode.of(event.getKeyCode());
               // State 8 turns each navigation key, main or numpad, into its selecting action, and
               // insert into paste.
               if (!KeyMap.matches(key, KeyMap.DIRECTION_LEFT) && !KeyMap.matches(key, KeyMap.NUMPAD_LEFT)) {
                  if (!KeyMap.matches(key, KeyMap.DIRECTION_RIGHT) && !KeyMap.matches(key, KeyMap.NUMPAD_RIGHT)) {
                     if (!KeyMap.matches(key, KeyMap.DIRECTION_UP) && !KeyMap.matches(key, KeyMap.NUMPAD_UP)) {
                        if (!KeyMap.matches(key, KeyMap.DIRECTION_DOWN) && !KeyMap.matches(key, KeyMap.NUMPAD_DOWN)) {
                           if (!KeyMap.matches(key, KeyMap.PAGE_UP) && !KeyMap.matches(key, KeyMap.NUMPAD_PAGE_UP)) {
                              if (!KeyMap.matches(key, KeyMap.PAGE_DOWN) && !KeyMap.matches(key, KeyMap.NUMPAD_PAGE_DOWN)) {
                                 if (!KeyMap.matches(key, KeyMap.MOVE_HOME) && !KeyMap.matches(key, KeyMap.NUMPAD_HOME)) {
                                    if (!KeyMap.matches(key, KeyMap.MOVE_END) && !KeyMap.matches(key, KeyMap.NUMPAD_END)) {
                                       if (KeyMap.matches(key, KeyMap.INSERT) || KeyMap.matches(key, KeyMap.NUMPAD_INSERT)) {
                                          action = EditAction.PASTE;
                                       }
                                    } else {
                                       action = EditAction.SELECT_LINE_END;
                                    }
                                 } else {
                                    action = EditAction.SELECT_LINE_START;
                                 }
                              } else {
                                 action = EditAction.SELECT_PAGE_DOWN;
                              }
                           } else {
                              action = EditAction.SELECT_PAGE_UP;
                           }
                        } else {
                           action = EditAction.SELECT_DOWN;
                        }
                     } else {
                        action = EditAction.SELECT_UP;
                     }
                  } else {
                     action = EditAction.SELECT_RIGHT_CHAR;
                  }
               } else {
                  action = EditAction.SELECT_LEFT_CHAR;
               }
            } else if (modifiers == 0) {
               long key = KeyCode.of(event.getKeyCode());
               if (!KeyMap.matches(key, KeyMap.DIRECTION_LEFT) && !KeyMap.matches(key, KeyMap.NUMPAD_LEFT)) {
                  if (!KeyMap.matches(key, KeyMap.DIRECTION_RIGHT) && !KeyMap.matches(key, KeyMap.NUMPAD_RIGHT)) {
                     if (!KeyMap.matches(key, KeyMap.DIRECTION_UP) && !KeyMap.matches(key, KeyMap.NUMPAD_UP)) {
                        if (!KeyMap.matches(key, KeyMap.DIRECTION_DOWN) && !KeyMap.matches(key, KeyMap.NUMPAD_DOWN)) {
                           // In state 0 the center key is checked after the four arrows and before
                           // paging, then home, end, enter, deletion, clipboard keys and tab.
                           if (KeyMap.matches(key, KeyMap.DIRECTION_CENTER)) {
                              action = EditAction.CENTER;
                           } else if (!KeyMap.matches(key, KeyMap.PAGE_UP) && !KeyMap.matches(key, KeyMap.NUMPAD_PAGE_UP)) {
                              if (!KeyMap.matches(key, KeyMap.PAGE_DOWN) && !KeyMap.matches(key, KeyMap.NUMPAD_PAGE_DOWN)) {
                                 if (!KeyMap.matches(key, KeyMap.MOVE_HOME) && !KeyMap.matches(key, KeyMap.NUMPAD_HOME)) {
                                    if (!KeyMap.matches(key, KeyMap.MOVE_END) && !KeyMap.matches(key, KeyMap.NUMPAD_END)) {
                                       if (!KeyMap.matches(key, KeyMap.ENTER) && !KeyMap.matches(key, KeyMap.NUMPAD_ENTER)) {
                                          if (KeyMap.matches(key, KeyMap.BACKSPACE)) {
                                             action = EditAction.DELETE_PREV_CHAR;
                                          } else if (KeyMap.matches(key, KeyMap.FORWARD_DELETE)) {
                                             action = EditAction.DELETE_NEXT_CHAR;
                                          } else if (KeyMap.matches(key, KeyMap.PASTE)) {
                                             action = EditAction.PASTE;
                                          } else if (KeyMap.matches(key, KeyMap.CUT)) {
                                             action = EditAction.CUT;
                                          } else if (KeyMap.matches(key, KeyMap.COPY)) {
                                             action = EditAction.COPY;
                                          } else if (KeyMap.matches(key, KeyMap.TAB)) {
                                             action = EditAction.TAB;
                                          }
                                       } else {
                                          action = EditAction.NEW_LINE;
                                       }
                                    } else {
                                       action = EditAction.LINE_END;
                                    }
                                 } else {
                                    action = EditAction.LINE_START;
                                 }
                              } else {
                                 action = EditAction.PAGE_DOWN;
                              }
                           } else {
                              action = EditAction.PAGE_UP;
                           }
                        } else {
                           action = EditAction.DOWN;
                        }
                     } else {
                        action = EditAction.UP;
                     }
                  } else {
                     action = EditAction.RIGHT_CHAR;
                  }
               } else {
                  action = EditAction.LEFT_CHAR;
               }
            }

            // This branch has no fallback, so an unmatched key returns null.
            return action;
         }
         default: {
            int modifiers = KeyModifiers.stateOf(event);
            // States 9 and 1 map arrows to line and document movement, with and without selection;
            // state 1 also maps backspace.
            if (modifiers == 9) {
               long key = KeyCode.of(event.getKeyCode());
               if (KeyMap.matches(key, KeyMap.DIRECTION_LEFT)) {
                  action = EditAction.SELECT_LINE_LEFT;
               } else if (KeyMap.matches(key, KeyMap.DIRECTION_RIGHT)) {
                  action = EditAction.SELECT_LINE_RIGHT;
               } else if (KeyMap.matches(key, KeyMap.DIRECTION_UP)) {
                  action = EditAction.SELECT_HOME;
               } else if (KeyMap.matches(key, KeyMap.DIRECTION_DOWN)) {
                  action = EditAction.SELECT_END;
               }
            } else if (modifiers == 1) {
               long key = KeyCode.of(event.getKeyCode());
               if (KeyMap.matches(key, KeyMap.DIRECTION_LEFT)) {
                  action = EditAction.LINE_LEFT;
               } else if (KeyMap.matches(key, KeyMap.DIRECTION_RIGHT)) {
                  action = EditAction.LINE_RIGHT;
               } else if (KeyMap.matches(key, KeyMap.DIRECTION_UP)) {
                  action = EditAction.HOME;
               } else if (KeyMap.matches(key, KeyMap.DIRECTION_DOWN)) {
                  action = EditAction.END;
               } else if (KeyMap.matches(key, KeyMap.BACKSPACE)) {
                  action = EditAction.DELETE_FROM_LINE_START;
               }
            }

            // Any key this branch does not map is passed to the default handler.
            return action == null ? DefaultKeyHandler.DEFAULT.map(event) : action;
         }
      }
   }

   @Override
   public int originalToTransformed(int charOffset) {
      // Offsets map one to one in both directions, so displayed text and source text share
      // positions.
      return charOffset;
   }

   @Override
   public int transformedToOriginal(int textOffset) {
      return textOffset;
   }
}
