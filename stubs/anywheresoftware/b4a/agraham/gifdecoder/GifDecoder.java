// Stand-in for the GIF decoder library: javax.imageio decodes each frame, which is drawn over the
// frames before it (frames may cover only part of the image) into a full-size Android Bitmap.
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;

import org.w3c.dom.Node;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;

import anywheresoftware.b4a.keywords.Common;

public class GifDecoder {
    private final ArrayList<Bitmap> frames = new ArrayList<>();
    private final ArrayList<Integer> delays = new ArrayList<>();

    public void Load(String dir, String fileName) throws java.io.IOException {
        frames.clear();
        delays.clear();
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (InputStream in = Common.File.open(dir, fileName); ImageInputStream stream = ImageIO.createImageInputStream(in)) {
            reader.setInput(stream);
            BufferedImage canvas = null;
            for (int i = 0; i < reader.getNumImages(true); i++) {
                BufferedImage image = reader.read(i);
                Node meta = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                if (canvas == null) {
                    int[] size = screenSize(reader.getStreamMetadata(), image);
                    canvas = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_ARGB);
                }
                // The GIF format lets a frame ask for its area to be cleared or restored before
                // the next frame is drawn; this stub ignores that request and always draws over
                // the previous frame.
                Graphics2D g = canvas.createGraphics();
                g.drawImage(image, attribute(meta, "ImageDescriptor", "imageLeftPosition"),
                        attribute(meta, "ImageDescriptor", "imageTopPosition"), null);
                g.dispose();
                int w = canvas.getWidth(), h = canvas.getHeight();
                frames.add(Bitmap.createBitmap(canvas.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888));
                delays.add(attribute(meta, "GraphicControlExtension", "delayTime") * 10);
            }
        } finally {
            reader.dispose();
        }
    }

    private static int[] screenSize(IIOMetadata streamMeta, BufferedImage first) {
        if (streamMeta != null) {
            Node tree = streamMeta.getAsTree("javax_imageio_gif_stream_1.0");
            int w = attribute(tree, "LogicalScreenDescriptor", "logicalScreenWidth");
            int h = attribute(tree, "LogicalScreenDescriptor", "logicalScreenHeight");
            if (w > 0 && h > 0) return new int[]{w, h};
        }
        return new int[]{first.getWidth(), first.getHeight()};
    }

    /** A number from the metadata tree's first node of that name, 0 where there is none. */
    private static int attribute(Node tree, String nodeName, String attribute) {
        for (Node n = tree.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeName().equals(nodeName)) {
                return Integer.parseInt(n.getAttributes().getNamedItem(attribute).getNodeValue());
            }
        }
        return 0;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap Frame(int index) {
        return frames.get(index);
    }

    public int Delay(int index) {
        return delays.get(index);
    }
}
