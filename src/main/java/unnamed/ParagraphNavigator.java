/*
 * Pages through laid-out text: measureSpan returns a range that runs from an offset down by about
 * one page, and resolveSpan returns the range that ends at an offset and reaches back up by one
 * page. One page is the rounded height of the node's bounds. Both methods need node and
 * layoutResult to be set, turn each line they find into an offset through
 * getLineOffsetForDirection, and pass the result to updateRange. Both return null for empty text
 * and for a start outside their accepted range.
 */
package unnamed;

public final class ParagraphNavigator extends TextSpan {

   public static ParagraphNavigator instance;

   public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;

   public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;

   public TextLayoutState layoutResult;

   public TextNode node;

   @Override
   public final int[] measureSpan(int index) {
      // Returns null for empty text or for an index at or past the end of the text.
      if (getText().length() <= 0 || index >= getText().length()) {
         return null;
      }
      // Height of the node's bounds, used as the size of one page
      int pageHeight;
      try {
         TextNode node = this.node;
         if (node == null) {
            ObjectUtils.throwUninitialized("node");
            throw null;
         }
         NodeBounds bounds = node.getBounds();
         pageHeight = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException e) {
         return null;
      }
      // A negative index is clamped to 0.
      int off = index;
      if (index <= 0) {
         off = 0;
      }
      TextLayoutState layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }
      int line = layoutResult.layout.getLineForOffset(off);
      layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }
      // Target y is one page below the top of the start line; for example, a line top of 120 with
      // a 500-unit page gives 620.
      float lineTop = layoutResult.layout.getLineTop(line) + pageHeight;
      layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }
      TextLayout layout = layoutResult.layout;
      float lastLineTop = layout.getLineTop(layout.lineCount - 1);
      TextLayoutState layoutResult1 = this.layoutResult;
      int endLine;
      // Before the last line, the end line is the line at the target y; otherwise it is lineCount.
      // The decrement below then makes it the line before that one, or the last line (19 of 20).
      if (lineTop < lastLineTop) {
         if (layoutResult1 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
         }
         endLine = layoutResult1.layout.getLineForVertical(lineTop);
      } else {
         if (layoutResult1 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
         }
         endLine = layoutResult1.layout.lineCount;
      }
      endLine--;
      // The end of the range is one past the offset returned for the end line.
      return this.updateRange(off, getLineOffsetForDirection(endLine, ltrDirection) + 1);
   }

   @Override
   public final int[] resolveSpan(int from) {
      // Returns null for empty text or for a start at 0 or below, since there is nothing above it.
      if (getText().length() <= 0 || from <= 0) {
         return null;
      }
      // Height of the node's bounds, used as the size of one page
      int pageHeight;
      try {
         TextNode node = this.node;
         if (node == null) {
            ObjectUtils.throwUninitialized("node");
            throw null;
         }
         NodeBounds bounds = node.getBounds();
         pageHeight = Math.round(bounds.bottom - bounds.top);
      } catch (IllegalStateException e) {
         return null;
      }
      int length = this.getText().length();
      int off = from;
      // A start past the end of the text is clamped to the text length.
      if (length <= from) {
         off = length;
      }
      TextLayoutState layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }
      int line = layoutResult.layout.getLineForOffset(off);
      TextLayoutState layoutResult1 = this.layoutResult;
      if (layoutResult1 == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }
      // Target y is one page above the top of the line; at 0 or less the range starts at the first
      // line.
      float lineTop = layoutResult1.layout.getLineTop(line) - pageHeight;
      int startLine;
      if (lineTop > 0.0F) {
         TextLayoutState layoutResult2 = this.layoutResult;
         if (layoutResult2 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
         }
         startLine = layoutResult2.layout.getLineForVertical(lineTop);
      } else {
         startLine = 0;
      }

      // When the start is at the very end of the text and the start line lies above it, the start
      // line moves down by one.
      if (off == this.getText().length() && startLine < line) {
         startLine++;
      }

      return this.updateRange(this.getLineOffsetForDirection(startLine, rtlDirection), off);
   }

   /**
    * Uses the argument both as an offset for getLineIndexForOffset and as a line for getLineEnd.
    * If the line's direction differs from the requested one, it returns
    * getLineIndexForOffset(offset); if it matches, it returns getLineEnd(offset, false) - 1.
    */
   public final int getLineOffsetForDirection(int offset, ResolvedDirection direction) {
      TextLayoutState layoutResult = this.layoutResult;
      if (layoutResult == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }

      int lineStart = layoutResult.getLineIndexForOffset(offset);
      TextLayoutState layoutResult1 = this.layoutResult;
      if (layoutResult1 == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }

      ResolvedDirection lineDirection = layoutResult1.getDirectionForLine(lineStart);
      TextLayoutState layoutResult2 = this.layoutResult;
      if (direction != lineDirection) {
         if (layoutResult2 == null) {
            ObjectUtils.throwUninitialized("layoutResult");
            throw null;
         }

         return layoutResult2.getLineIndexForOffset(offset);
      }

      if (layoutResult2 == null) {
         ObjectUtils.throwUninitialized("layoutResult");
         throw null;
      }

      return layoutResult2.layout.getLineEnd(offset, false) - 1;
   }
}
