/*
 * A SAX handler that builds Level objects as their elements open, ignoring end tags and text;
 * after the parse, levels holds them in document order.
 */
package game;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Reads the levels asset: level elements with number, image1 and image2, each holding spot
 * elements with x, y and radius.
 */
public final class LevelXmlHandler extends DefaultHandler {
    public final ArrayList<Level> levels = new ArrayList<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // A parser without namespace awareness leaves localName empty and puts the name in qName,
        // so either setting matches.
        String name = localName.isEmpty() ? qName : localName;
        if (name.equals("level")) {
            Level level = new Level();
            // A missing or non-numeric attribute makes parseInt throw NumberFormatException, which
            // ends the parse.
            level.number = Integer.parseInt(attributes.getValue("number"));
            level.leftImage = attributes.getValue("image1");
            level.rightImage = attributes.getValue("image2");
            levels.add(level);
        } else if (name.equals("spot")) {
            // A spot joins the last level opened, so spots must follow their level element; its id
            // is its position, 0 for the first.
            Level level = levels.get(levels.size() - 1);
            level.spots.add(new DifferenceSpot(level.spots.size(),
                    Integer.parseInt(attributes.getValue("x")),
                    Integer.parseInt(attributes.getValue("y")),
                    Integer.parseInt(attributes.getValue("radius"))));
        }
    }
}
