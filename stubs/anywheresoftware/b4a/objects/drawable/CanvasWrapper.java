// Stand-in for the B4A runtime's CanvasWrapper (outside code): only its BitmapWrapper, an android Bitmap
// decoded with BitmapFactory from a folder (assets included) or a stream.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

		private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
			InputStream in = File.openStream(dir, fileName);
			try {
				Bitmap b = BitmapFactory.decodeStream(in, null, o);
				if (b == null && (o == null || !o.inJustDecodeBounds))
					throw new IOException("Error loading bitmap: " + fileName);
				return b;
			} finally {
				in.close();
			}
		}

		public void Initialize2(InputStream in) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new IOException("Error loading bitmap.");
			setObject(b);
		}

		/** Decodes with the largest power-of-two subsampling that keeps it at least maxWidth x maxHeight. */
		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			decode(dir, fileName, o);
			int sample = 1;
			while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
			setObject(decode(dir, fileName, o));
		}

		/** Loads the image scaled to width x height; with keepRatio, scaled to fit inside that box. */
		public void InitializeResize(String dir, String fileName, int width, int height, boolean keepRatio) throws IOException {
			InitializeSample(dir, fileName, width, height);
			Bitmap b = getObject();
			int w = width, h = height;
			if (keepRatio) {
				float r = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
				w = Math.max(1, Math.round(b.getWidth() * r));
				h = Math.max(1, Math.round(b.getHeight() * r));
			}
			setObject(Bitmap.createScaledBitmap(b, w, h, true));
		}

		/** Compresses the bitmap into the stream; format is a Bitmap.CompressFormat (as BA.getEnumFromString gives). */
		public void WriteToStream(OutputStream out, int quality, Object format) {
			getObject().compress((Bitmap.CompressFormat) format, quality, out);
		}
	}
}
