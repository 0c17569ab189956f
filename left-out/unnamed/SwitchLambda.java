/*
 * Dispatches a single-argument callback on an integer kind, casting the stored target and the
 * incoming argument to the types that branch expects. The branches are independent of each other:
 * some format collection, map and edit-command entries for debug strings, some react to account,
 * subscription, biometric and key-selection results, some chain HTTP client setup and job
 * cancellation, and one draws a shape's border. The object itself holds only the final kind and
 * target, so any state a call changes lives in the target, the argument or a static holder. A kind
 * must be paired with a target and argument of matching types, or the cast in its branch throws
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import app.cloudsync.core.model.CloudSyncAccount;
import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.module.biometricauth.CiphertextWrapper;
import app.dalsatix.passstore.module.filling.FillingKeyListActivity;
import app.dalsatix.passstore.module.filling.FillingNewAccountActivity;
import app.dalsatix.passstore.module.input.AppKeyboardView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Single-argument callback whose behaviour is chosen by {@link #kind};
 * {@link #target} is the object the selected callback works on.
 */
public final class SwitchLambda implements Invokable {
   /**
    * Kinds 0 to 28 have dedicated branches; every other value, negative ones included, falls to
    * the default branch, which disposes the target.
    */
   public final int kind;
   /**
    * Never null-checked here, so each branch relies on the creator having supplied an instance of
    * the type it casts to.
    */
   public final Object target;

   /**
    * Fixes the kind to 17, the edit-command formatter, and keeps only the failed command as
    * target; the log argument is not stored.
    */
   public SwitchLambda(EditCommand failedCommand, EditLog log) {
      this.kind = 17;
      this.target = failedCommand;
   }

   public SwitchLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      // Each case casts its own target and argument, so there are no shared locals across branches
      // and adding a case only needs a new constant plus a matching constructor call.
      switch (this.kind) {
         case 0:
            // A collection that contains itself prints as "(this Collection)" instead of recursing
            // into its own string form, which would otherwise never terminate.
            return arg == (BaseCollection) target ? "(this Collection)" : String.valueOf(arg);
         case 1: {
            kotlin.collections.oO0OOO0 map = (kotlin.collections.oO0OOO0) target;
            Map.Entry entry = (Map.Entry) arg;
            StringBuilder builder = new StringBuilder();
            Object key = entry.getKey();
            // Formats one entry as key=value, replacing a key or value that is the map itself with
            // "(this Map)" for the same self-reference reason as kind 0.
            StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
            Object value = entry.getValue();
            return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
         }
         case 2: {
            return ((DropboxSyncView) target).onAccountResult((AccountResult) arg);
         }
         case 3: {
            EventNode node = (EventNode) target;
            NodeEvent event = (NodeEvent) arg;
            // The handler receives the event together with the node resolved for NodeKind.DEFAULT
            // from this node.
            node.handler.invoke(event, ComposeUtils.requireNode(node, NodeKind.DEFAULT));
            return UnitResult.INSTANCE;
         }
         case 4: {
            CursorState cursor = (CursorState) target;
            ((SemanticsBuilder) arg).set(SelectionSemantics.HANDLE_INFO,
                  new HandleInfo(HandleType.Cursor, cursor.getPosition(), HandleAnchor.Middle, true));
            return UnitResult.INSTANCE;
         }
         case 5: {
            SubscriptionActions actions = (SubscriptionActions) target;
            SubscriptionInfo subscription = (SubscriptionInfo) arg;
            int platform = subscription.platform;
            String url;
            // Platform 1 yields a Play subscription-management URL only when both sku and package
            // name are non-empty; platform 2 yields a fixed App Store URL; any other platform
            // leaves url null.
            if (platform == 1) {
               PlayDetails details = subscription.playDetails;
               PlayProduct product;
               if (details != null) {
                  product = details.product;
               } else {
                  product = null;
               }

               if (product != null) {
                  String packageName = product.packageName;
                  String sku = product.sku;
                  if (sku != null && sku.length() != 0 && packageName != null && packageName.length() != 0) {
                     // The four pieces are joined in the order shown, so the query carries the sku
                     // first and the package second.
                     url = Strings.concat4("https://play.google.com/store/account/subscriptions?sku=", sku,
                           "&package=", packageName);
                  } else {
                     url = null;
                  }
               } else {
                  url = null;
               }
            } else if (platform == 2) {
               url = "https://apps.apple.com/account/subscriptions";
            } else {
               url = null;
            }

            // Nothing is opened when no URL could be built, so an unknown platform or a Play
            // product missing either field is silently ignored.
            if (url != null && url.length() != 0) {
               Browser.open(actions.context, url, false);
            }

            return UnitResult.INSTANCE;
         }
         case 6: {
            ((AppKeyboardView) target).commitText((String) arg);
            return UnitResult.INSTANCE;
         }
         case 7: {
            Dependency dependency = (Dependency) target;
            CreationArgs args = (CreationArgs) arg;
            // Returns a fresh provider of kind 4 bound to the dependency; the creation arguments
            // are not consulted.
            return new IndexedProvider(4, dependency);
         }
         case 8: {
            ResultConsumer consumer = (ResultConsumer) target;
            AuthResult authResult = (AuthResult) arg;
            // Decryption needs three things: a stored ciphertext wrapper, a crypto object on the
            // authentication result, and a cipher inside it; if any is missing the consumer is
            // never called.
            CiphertextWrapper wrapper = BiometricVault.ciphertextWrapper;
            if (wrapper != null) {
               CryptoHandle cryptoObject = authResult.cryptoObject;
               if (cryptoObject != null) {
                  Cipher cipher = (Cipher) cryptoObject.cipher;
                  if (cipher != null) {
                     try {
                        byte[] ciphertext = wrapper.ciphertext;
                        // The consumer receives the plaintext produced by running the
                        // authenticated cipher over the whole stored ciphertext in one doFinal
                        // call.
                        consumer.accept(cipher.doFinal(ciphertext));
                     } catch (Exception e) {
                        // an expired user authentication is only recognisable by the key store's message
                        String message = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
                        // An unauthenticated-key failure is routed to BiometricVault so it can
                        // react to the expired authentication; every other failure only shows the
                        // load-error tip.
                        if (message != null
                              && StringMatching.contains(message, "Key user not authenticated", false)) {
                           BiometricVault.handleUnauthenticated();
                        } else {
                           Toaster.show(R.string.tip_load_error);
                        }
                     }
                  }
               }
            }

            return UnitResult.INSTANCE;
         }
         case 9: {
            BorderNode node = (BorderNode) target;
            BorderDrawScope scope = (BorderDrawScope) arg;
            float borderWidth = node.width;
            DrawResult result;
            // Borders are drawn only when the width in pixels is non-negative and both sides of
            // the draw area are positive; otherwise the fallback draw lambda of kind 7 is used.
            if (scope.getDensity() * borderWidth >= 0.0F && SizeMath.minDimension(scope.drawContext.getSize()) > 0.0F) {
               float widthDp = node.width;
               float widthPx;
               // A width of exactly zero dp means a hairline of one pixel; any other width is
               // converted with the density and rounded up, e.g. 1 dp at density 2.75 gives
               // ceil(2.75) = 3 px.
               if (DpMath.isEqual(widthDp, 0.0F)) {
                  widthPx = 1.0F;
               } else {
                  float width = node.width;
                  widthPx = (float) Math.ceil(scope.getDensity() * width);
               }

               float minDimension = SizeMath.minDimension(scope.drawContext.getSize());
               float two = 2;
               // The stroke may not exceed half the shorter side, rounded up: with a 100 x 4 area
               // and 3 px requested, ceil(4 / 2) = 2, so the stroke is 2 px and halfStroke is 1.
               float strokeWidth = Math.min(widthPx, (float) Math.ceil(minDimension / two));
               float halfStroke = strokeWidth / two;
               // Packs two floats into one long, x bits in the high 32 and y bits in the low 32,
               // the same layout used to read width and height from getSize below.
               long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
               float insetWidth = Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32)) - strokeWidth;
               float insetHeight = Float.intBitsToFloat((int) (scope.drawContext.getSize() & 0xffffffffL)) - strokeWidth;
               // The inner size is the area minus one full stroke; for 100 x 4 with a 2 px stroke
               // it is 98 x 2, placed at (1, 1) so the centred stroke stays inside the area.
               long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
               float doubledStroke = strokeWidth * two;
               // the stroke covers the whole shape, so it is filled instead of outlined
               boolean fillArea;
               // With the 2 px example, 4 is not greater than the shorter side 4, so the border is
               // outlined; a 3 px stroke on that side would give 6 > 4 and switch to filling.
               if (doubledStroke > SizeMath.minDimension(scope.drawContext.getSize())) {
                  fillArea = true;
               } else {
                  fillArea = false;
               }

               ShapeOutline outline = node.shape.createOutline(scope.drawContext.getSize(), scope.drawContext.getLayoutDirection(), scope);
               if (outline instanceof GenericOutline) {
                  PaintBrush brush = node.brush;
                  GenericOutline generic = (GenericOutline) outline;
                  GraphicsPath path = generic.path;
                  // When the stroke would cover the whole shape, the outline's path is simply
                  // drawn by a pair lambda of kind 3 with the brush, skipping the bitmap work
                  // below.
                  if (fillArea) {
                     result = scope.onDraw(new PairLambda(3, generic, brush));
                  } else {
                     int config;
                     TintFilter tint;
                     // A solid brush is rendered into an alpha-mask bitmap and coloured afterwards
                     // through a tint of its colour at full alpha; other brushes use config 0 and
                     // no tint.
                     if (brush instanceof SolidBrush) {
                        config = BitmapConfig.ALPHA_MASK;
                        tint = ColorFilters.tint(TintFilter.FACTORY, ColorValues.withAlpha(1.0F, ((SolidBrush) brush).color));
                     } else {
                        tint = null;
                        config = 0;
                     }

                     BoundsRect bounds = ((PlatformPath) path).getBounds();
                     float top = bounds.top;
                     float left = bounds.left;
                     // The border cache is created lazily and kept on the node, so its path,
                     // bitmap, canvas and draw scope are reused across draws of the same node.
                     if (node.cache == null) {
                        node.cache = new BorderCache(0);
                     }

                     BorderCache cache = node.cache;
                     PlatformPath borderPath = cache.borderPath;
                     if (borderPath == null) {
                        borderPath = PathFactory.create();
                        cache.borderPath = borderPath;
                     }

                     // The cached path is reset before use because it still holds the previous
                     // draw's geometry.
                     borderPath.reset();
                     GraphicsPath.addRect(borderPath, bounds);
                     // Combines the rectangle around the outline's bounds with the outline itself
                     // using op mode 0, writing the result back into borderPath.
                     borderPath.op(borderPath, path, 0);
                     ValueRef bitmapRef = new ValueRef();
                     // Unlike topLeft, this packs integer pixel sizes rather than float bits:
                     // bounds 0.5 to 50.2 wide give ceil(49.7) = 50 in the high half, read back
                     // with >> 32 at bitmap creation.
                     long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                           | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                     BorderCache drawCache = node.cache;
                     PlatformBitmap bitmap = drawCache.imageBitmap;
                     BitmapCanvas canvas = drawCache.canvas;
                     BitmapConfig currentConfig;
                     if (bitmap != null) {
                        int value = bitmap.getConfig();
                        currentConfig = new BitmapConfig(value);
                     } else {
                        currentConfig = null;
                     }

                     boolean compatible;
                     // A cached bitmap whose config value is 0 counts as compatible with any
                     // request; otherwise the cached config must equal the requested one.
                     if (currentConfig == null || currentConfig.value != 0) {
                        BitmapConfig existingConfig;
                        if (bitmap != null) {
                           int value = bitmap.getConfig();
                           existingConfig = new BitmapConfig(value);
                        } else {
                           existingConfig = null;
                        }

                        if (existingConfig == null || config != existingConfig.value) {
                           compatible = false;
                        } else {
                           compatible = true;
                        }
                     } else {
                        compatible = true;
                     }

                     reuse: {
                        // The cached bitmap and canvas are kept only when both exist, the draw
                        // area fits inside the bitmap in both dimensions and the config is
                        // compatible; in every other case a new bitmap sized to the path bounds
                        // replaces them.
                        if (bitmap != null && canvas != null) {
                           float width = Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32));
                           Bitmap platformBitmap = bitmap.bitmap;
                           if (!(width > platformBitmap.getWidth())
                                 && (!(Float.intBitsToFloat((int) (scope.drawContext.getSize() & 0xffffffffL))
                                 > platformBitmap.getHeight()) && compatible)) {
                              break reuse;
                           }
                        }

                        bitmap = Helpers.createBitmap((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config);
                        drawCache.imageBitmap = bitmap;
                        canvas = Canvases.forBitmap(bitmap);
                        drawCache.canvas = canvas;
                     }

                     // The bitmap draw scope is also created once and cached, so only its
                     // parameters change from draw to draw.
                     BitmapDrawScope drawScope = drawCache.drawScope;
                     if (drawScope == null) {
                        drawScope = new BitmapDrawScope();
                        drawCache.drawScope = drawScope;
                     }

                     DrawContextImpl drawContext = drawScope.drawContext;
                     DrawParams params = drawScope.drawParams;
                     Drawing drawing = drawScope;
                     long size = ComposeUtils.toSize(bitmapSize);
                     LayoutDir layoutDirection = scope.drawContext.getLayoutDirection();
                     // The scope's density, direction, canvas and size are saved here and restored
                     // after drawing, because the same cached scope is redirected onto the bitmap
                     // canvas for this pass.
                     DensityInfo previousDensity = params.density;
                     LayoutDir previousDirection = params.layoutDirection;
                     DrawCanvas previousCanvas = params.canvas;
                     long previousSize = params.size;
                     params.density = scope;
                     params.layoutDirection = layoutDirection;
                     params.canvas = canvas;
                     params.size = size;
                     canvas.save();
                     long maskColor = ColorValues.MASK_COLOR;
                     // The whole bitmap area is first painted with ColorValues.MASK_COLOR before
                     // any border geometry is drawn into it.
                     Drawing.drawRect(drawing, maskColor, size, 0.0F, null, 58);
                     float dx = -left;
                     // Shifts drawing so the path bounds' top-left corner lands at the bitmap
                     // origin; the finally block shifts back even if a draw throws.
                     float dy = -top;
                     ((DrawTransform) drawContext.transform).translate(dx, dy);
                     try {
                        // The stroke width is doubled because a stroke straddles its path, so only
                        // half of it, the full strokeWidth, falls inside the shape.
                        Drawing.drawPath(drawing, generic.path, brush, 0.0F, new StrokeStyle(doubledStroke, 0.0F, 0, 0, 30), 52);
                        float drawWidth = Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                        float one = 1;
                        // Scales by one extra pixel across the size, e.g. a 50 px wide bitmap
                        // scales by 51 / 50 = 1.02 about its centre.
                        float scaleX = (drawWidth + one) / Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                        float scaleY = (Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL)) + one)
                              / Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL));
                        long center = drawing.getCenter();
                        long savedSize = drawContext.getSize();
                        drawContext.getCanvas().save();
                        try {
                           ((DrawTransform) drawContext.transform).scale(scaleX, scaleY, center);
                           Drawing.drawPath(drawing, borderPath, brush, 0.0F, null, 28);
                        } finally {
                           // Restores the canvas and the saved size even when drawing the border
                           // path fails, so the scale never leaks into later draws.
                           drawContext.getCanvas().restore();
                           drawContext.setSize(savedSize);
                        }
                     } finally {
                        ((DrawTransform) drawContext.transform).translate(-dx, -dy);
                     }

                     canvas.restore();
                     // The saved parameters are put back only after the canvas restore, returning
                     // the cached scope to the values it held before this pass.
                     params.density = previousDensity;
                     params.layoutDirection = previousDirection;
                     params.canvas = previousCanvas;
                     params.size = previousSize;
                     // Android's prepareToDraw is asked to ready the bitmap before it is handed to
                     // the drawer, which receives bounds, bitmap, size and optional tint.
                     bitmap.bitmap.prepareToDraw();
                     bitmapRef.value = bitmap;
                     result = scope.onDraw(new PathBorderDrawer(bounds, bitmapRef, bitmapSize, tint));
                  }
               } else if (outline instanceof RoundedOutline) {
                  PaintBrush brush = node.brush;
                  RoundRectShape roundRect = ((RoundedOutline) outline).roundRect;
                  // A simple round rect is drawn directly with the top-left corner radius and a
                  // centred stroke; other round rects are built into a path.
                  if (RoundRects.isSimple(roundRect)) {
                     long cornerRadius = roundRect.topLeftRadius;
                     StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                     result = scope.onDraw(new RoundRectBorderDrawer(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke));
                  } else {
                     if (node.cache == null) {
                        node.cache = new BorderCache(0);
                     }

                     BorderCache cache = node.cache;
                     PlatformPath borderPath = cache.borderPath;
                     if (borderPath == null) {
                        borderPath = PathFactory.create();
                        cache.borderPath = borderPath;
                     }

                     borderPath.reset();
                     GraphicsPath.addRoundRect(borderPath, roundRect);
                     if (!fillArea) {
                        PlatformPath inner = PathFactory.create();
                        // The inner round rect is inset by one stroke on each side: a 100 x 40
                        // shape with a 3 px stroke gives an inner rectangle from (3, 3) to (97,
                        // 37).
                        float innerRight = roundRect.getWidth() - strokeWidth;
                        float innerBottom = roundRect.getHeight() - strokeWidth;
                        // Each corner radius is reduced by the stroke width so the inner curve
                        // follows the outer one at a constant distance.
                        long topLeftRadius = Radii.shrink(strokeWidth, roundRect.topLeftRadius);
                        long topRightRadius = Radii.shrink(strokeWidth, roundRect.topRightRadius);
                        long bottomLeftRadius = Radii.shrink(strokeWidth, roundRect.bottomLeftRadius);
                        long bottomRightRadius = Radii.shrink(strokeWidth, roundRect.bottomRightRadius);
                        GraphicsPath.addRoundRect(inner, new RoundRectShape(strokeWidth, strokeWidth, innerRight, innerBottom,
                              topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                        // Combines the outer round rect with the inner one using op mode 0; when
                        // the area is filled this step is skipped and the outer shape alone is
                        // drawn.
                        borderPath.op(borderPath, inner, 0);
                     }

                     result = scope.onDraw(new PairLambda(2, borderPath, brush));
                  }
               } else if (outline instanceof RectangleOutline) {
                  PaintBrush brush = node.brush;
                  if (fillArea) {
                     // Filling covers the whole area, so the origin moves to 0 and the full size
                     // with a fill style is used instead of the inset stroked rectangle.
                     topLeft = 0L;
                  }

                  long rectSize = fillArea ? scope.drawContext.getSize() : borderSize;
                  DrawStyle style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30);
                  result = scope.onDraw(new RectBorderDrawer(brush, topLeft, rectSize, style));
               } else {
                  // Any outline kind other than generic, rounded or rectangle is passed to
                  // Errors.noWhenBranchMatched.
                  Errors.noWhenBranchMatched();
                  result = null;
               }
            } else {
               result = scope.onDraw(new IndexedDrawLambda(7));
            }

            return result;
         }
         case 10: {
            SearchResult search = (SearchResult) target;
            TreeNode treeNode = (TreeNode) arg;
            // The found flag is sticky on the shared search object: once any marked node is seen
            // it stays true, so this and every later call return false.
            boolean found = search.found || ((FocusNode) treeNode).marked;
            search.found = found;
            return !found;
         }
         case 11: {
            ClickHandler handler = (ClickHandler) target;
            PointOffset offset = (PointOffset) arg;
            // The click callback runs only while the handler is enabled.
            if (handler.enabled) {
               handler.onClick.invoke();
            }

            return UnitResult.INSTANCE;
         }
         case 12: {
            return ((ProviderDialog) target).onSelected((ProviderType) arg);
         }
         case 13: {
            DescriptorSource source = (DescriptorSource) target;
            DescriptorBuilder builder = (DescriptorBuilder) arg;
            DescriptorElement element = source.element;
            List annotations = null;
            if (element != null) {
               AnnotationCarrier carrier = element.getAnnotated();
               if (carrier != null) {
                  annotations = carrier.getAnnotations();
               }
            }

            // An absent element, carrier or list all leave the builder with
            // EmptyListObject.INSTANCE, so its annotations are never set to null here.
            builder.annotations = annotations == null ? EmptyListObject.INSTANCE : annotations;
            return UnitResult.INSTANCE;
         }
         case 14: {
            Task task = (Task) target;
            TaskInput input = (TaskInput) arg;
            return task.call();
         }
         case 15: {
            JobHandle job = (JobHandle) target;
            Throwable cause = (Throwable) arg;
            // Completes the job no matter whether the incoming cause is null.
            job.complete();
            return UnitResult.INSTANCE;
         }
         case 16: {
            Action action = (Action) target;
            ActionArg actionArg = (ActionArg) arg;
            action.invoke();
            return UnitResult.INSTANCE;
         }
         case 17: {
            EditCommand failedCommand = (EditCommand) target;
            EditCommand command = (EditCommand) arg;
            // The failed command is marked by reference identity with " > "; every other command
            // gets three spaces so the listed lines stay aligned.
            String prefix = failedCommand == command ? " > " : "   ";
            StringBuilder builder;
            String description;
            if (command instanceof CommitTextCommand) {
               // Only the text length is written for commit and composing commands, so the text
               // itself is kept out of the description.
               builder = new StringBuilder("CommitTextCommand(text.length=");
               CommitTextCommand commit = (CommitTextCommand) command;
               builder.append(commit.annotatedText.text.length());
               builder.append(", newCursorPosition=");
               description = Strings.appendClosing(builder, commit.newCursorPosition, ')');
            } else if (command instanceof SetComposingTextCommand) {
               builder = new StringBuilder("SetComposingTextCommand(text.length=");
               SetComposingTextCommand composing = (SetComposingTextCommand) command;
               builder.append(composing.annotatedText.text.length());
               builder.append(", newCursorPosition=");
               description = Strings.appendClosing(builder, composing.newCursorPosition, ')');
            } else if (command instanceof SetComposingRegionCommand) {
               description = ((SetComposingRegionCommand) command).toString();
            } else if (command instanceof DeleteSurroundingTextCommand) {
               description = ((DeleteSurroundingTextCommand) command).toString();
            } else if (command instanceof DeleteSurroundingTextInCodePointsCommand) {
               description = ((DeleteSurroundingTextInCodePointsCommand) command).toString();
            } else if (command instanceof SetSelectionCommand) {
               description = ((SetSelectionCommand) command).toString();
            } else if (command instanceof FinishComposingTextCommand) {
               description = "FinishComposingTextCommand()";
            } else if (command instanceof BackspaceCommand) {
               description = "BackspaceCommand()";
            } else if (command instanceof DeleteAllCommand) {
               description = "DeleteAllCommand()";
            } else {
               // Unrecognised commands are named by their simple class name, falling back to
               // "{anonymous EditCommand}" when the name is null.
               String simpleName = ClassInfo.of(command.getClass()).getSimpleName();
               description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
            }

            return prefix.concat(description);
         }
         case 18: {
            return ((TagChipsManager) target).onSelected((TagEntity) arg);
         }
         case 19: {
            QueryController controller = (QueryController) target;
            String query = (String) arg;
            // A result is delivered only while a query is still awaited and the controller has not
            // finished; afterwards waiting is false, so a second result is dropped.
            if (controller.waiting && !controller.finished) {
               controller.callback.deliver(query);
               controller.waiting = false;
               controller.setLoading(false);
               // Android's removeCallbacksAndMessages with a null token clears every pending
               // callback and message on this handler, so a queued timeout cannot fire after the
               // result arrived.
               controller.timeoutHandler.removeCallbacksAndMessages(null);
            }

            return UnitResult.INSTANCE;
         }
         case 20: {
            FillingKeyListActivity activity = (FillingKeyListActivity) target;
            KeyEntity key = (KeyEntity) arg;
            // Forwards the chosen key to the filling key list activity.
            activity.onKeySelected(key);
            return UnitResult.INSTANCE;
         }
         case 21: {
            KeyPickerHost host = (FillingNewAccountActivity) target;
            KeyEntity key = (KeyEntity) arg;
            // Same forwarding as kind 20, but through the key picker host type of the new-account
            // activity.
            host.onKeySelected(key);
            return UnitResult.INSTANCE;
         }
         case 22: {
            ObserverArray observers = (ObserverArray) target;
            ChangeSource.Event event = (ChangeSource.Event) arg;
            Object[] elements = observers.elements;
            int size = observers.size;
            // Only the first size slots are visited, since the backing array can be longer than
            // the number of observers it holds.
            for (int i = 0; i < size; i++) {
               ((ChangeObserver) elements[i]).onChanged();
            }

            return UnitResult.INSTANCE;
         }
         case 23: {
            FontResolver resolver = (FontResolver) target;
            FontRequest request = (FontRequest) arg;
            FontWeightSpec weight = request.weight;
            int style = request.style;
            int synthesis = request.synthesis;
            Object cacheKey = request.cacheKey;
            // Resolves a copy of the request whose first field is null while weight, style,
            // synthesis and cache key are kept, and returns the value of the result.
            return resolver.resolve(new FontRequest(null, weight, style, synthesis, cacheKey)).value;
         }
         case 24: {
            AccountProvider provider = (GoogleAccountProvider) target;
            GoogleSignInAccount signInAccount = (GoogleSignInAccount) arg;
            CloudSyncAccount account = new CloudSyncAccount();
            // A signed-in Google account becomes a cloud sync account of type 3 with an empty
            // token and the current time as its update time.
            account.type = 3;
            String empty = "";
            account.tokenJson = "";
            account.updateTime = System.currentTimeMillis();
            Uri photoUri = signInAccount.oO0o000O;
            String avatarUrl;
            // A missing photo URI, email or display name is stored as an empty string, so none of
            // these fields is left null.
            if (photoUri == null || (avatarUrl = photoUri.toString()) == null) {
               avatarUrl = "";
            }

            account.avatarUrl = avatarUrl;
            String email = signInAccount.oO0o0000;
            account.email = email == null ? "" : email;
            String displayName = signInAccount.oO0o000;
            account.name = displayName != null ? displayName : empty;
            account.updateTime = System.currentTimeMillis();
            SwitchLambda callback = provider.resultCallback;
            // The account reaches the provider only through its result callback, wrapped with a
            // null second field; without a callback it is discarded.
            if (callback != null) {
               callback.invoke(new AccountResult(account, null));
            }

            return UnitResult.INSTANCE;
         }
         case 25: {
            ClientPlugin plugin = (ClientPlugin) target;
            HttpClientHolder client = (HttpClientHolder) arg;
            // The plugin registry is created on first use and stored in the client attributes, so
            // every installed plugin shares one registry.
            AttributeMap registry = (AttributeMap) client.attributes.computeIfAbsent(PluginKeys.PLUGIN_REGISTRY, new IndexedFactory(29));
            // The plugin is prepared from the configuration block registered under its key,
            // installed on the client and only then recorded in the registry under that key.
            Object prepared = plugin.prepare((Invokable) client.config.pluginConfigurations.get(plugin.getKey()));
            plugin.install(client, prepared);
            registry.put(plugin.getKey(), prepared);
            return UnitResult.INSTANCE;
         }
         case 26: {
            io.ktor.client.engine.okhttp.oO0OO00 session = (io.ktor.client.engine.okhttp.oO0OO00) target;
            Throwable cause = (Throwable) arg;
            // Closes the session no matter what cause is passed.
            session.close();
            return UnitResult.INSTANCE;
         }
         case 27: {
            IndexedFunction configure = (IndexedFunction) target;
            ClientConfig config = (ClientConfig) arg;
            // The user configuration runs first; afterwards the existing config block is wrapped
            // together with a follow-up of kind 21 in a pair lambda of kind 12.
            configure.invoke(config);
            IndexedFunction followUp = new IndexedFunction(21);
            Invokable previous = config.configBlock;
            config.configBlock = new PairLambda(12, previous, followUp);
            return UnitResult.INSTANCE;
         }
         case 28: {
            JobHandle requestJob = (RequestJob) target;
            Throwable cause = (Throwable) arg;
            TraceLogger logger = EngineLogging.LOGGER;
            // A failing engine cancels the request with the error attached; a normally completing
            // engine just completes the request job.
            if (cause != null) {
               logger.trace("Cancelling request because engine Job failed with error: " + cause);
               Helpers.cancel(requestJob, "Engine failed", cause);
            } else {
               logger.trace("Cancelling request because engine Job completed");
               requestJob.complete();
            }

            return UnitResult.INSTANCE;
         }
         default: {
            Disposer disposer = (Disposer) target;
            Throwable cause = (Throwable) arg;
            // Every kind without its own case ends here and disposes the target whatever cause is
            // passed.
            disposer.dispose();
            return UnitResult.INSTANCE;
         }
      }
   }
}
