/*
 * Drawing callbacks over a shared AnimatedDrawNode, chosen by variant: 0 sets up the graphics
 * layer's clip, shape and compositing; 1 draws through node.timer inside a transform inset by the
 * animated offset; 2 records and draws an enlarged render layer; the default variant draws the
 * node's content via node.config. Variant 1 creates a default-variant instance as its draw-content
 * callback, so node must be set on every instance before invoke.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class GraphRenderLambda implements ContinuationCallback {
   public final int variant;
   public AnimatedDrawNode node;

   public GraphRenderLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      switch (variant) {
         case 0: {
            AnimatedDrawNode node = this.node;
            LayerScope scope = (LayerScope) arg;
            scope.getClass();
            scope.setClip(true);
            scope.setShape((ClipShape) node.coroutineScope.value);
            scope.setCompositingMode(1);
            return unit;
         }
         case 1: {
            AnimatedDrawNode node = this.node;
            RenderScope scope = (RenderScope) arg;
            scope.getClass();
            CanvasTransform transform = scope.getDrawContext().getTransform();
            float offset = node.animatedOffset.getFloatValue();
            // Zero offset skips both the inset and its undo; otherwise the inverse inset after
            // drawing restores the transform for later drawing.
            if (offset != 0.0F) {
               transform.inset(offset, offset);
            }

            SuspendFunction2 timer = node.timer;
            GraphRenderLambda drawContent = new GraphRenderLambda(3);
            drawContent.node = node;
            // Fence so node is written before the new callback is handed to timer.
            VarHandle.storeStoreFence();
            timer.invoke(scope, drawContent);
            if (offset != 0.0F) {
               float negated = -offset;
               transform.inset(negated, negated);
            }

            return unit;
         }
         case 2: {
            AnimatedDrawNode node = this.node;
            RenderScope scope = (RenderScope) arg;
            scope.getClass();
            RenderLayer layer = node.animationJob;
            if (layer != null) {
               float offset = node.animatedOffset.getFloatValue();
               // Example: offset 4.7 truncates to inset 4, doubled 8, so a 100 by 50 size records
               // a 108 by 58 layer placed at (-4, -4).
               int width = (int) Float.intBitsToFloat((int) (scope.getSize() >> 32));
               int inset = (int) offset;
               int doubled = inset * 2;
               // packed size: width in the high 32 bits, height in the low 32 bits
               AnimateKt.recordLayer(node, scope, layer,
                     (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + doubled & 0xffffffffL
                     | (long) (width + doubled) << 32, node.alphaAnimator);
               long topLeft;
               if (offset == 0.0F) {
                  topLeft = 0L;
               } else {
                  long negated = -inset;
                  // Masking the low half keeps the negative y from sign-extending over the packed
                  // x.
                  topLeft = negated << 32 | negated & 0xffffffffL;
               }

               // Bounds are reset only when the offset actually changed.
               if (!IntOffsets.isEqual(layer.offset, topLeft)) {
                  layer.offset = topLeft;
                  layer.setBounds(topLeft, layer.size);
               }

               Objects2.drawLayer(scope, layer);
            }

            return unit;
         }
         default: {
            AnimatedDrawNode node = this.node;
            RenderScope scope = (RenderScope) arg;
            scope.getClass();
            node.config.draw(scope, node.animationState, (NodeCoordinates) node.hoverState.getValue(), node.startTransform);
            return unit;
         }
      }
   }
}
