/*
 * Checks that QuietErrorHandler keeps warnings, errors and fatal errors apart and forgets them all
 * on reset.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.xml.sax.SAXParseException;

public class QuietErrorHandlerTest {

    @Test
    public void recordsEachKindUntilReset() throws Exception {
        QuietErrorHandler handler = new QuietErrorHandler();
        assertTrue(handler.isEmpty());
        // Null locators suffice, because the test checks only that these exact objects are stored
        // and which flags they set.
        SAXParseException warning = new SAXParseException("warning", null);
        SAXParseException error = new SAXParseException("error", null);
        handler.warning(warning);
        handler.error(error);
        assertTrue(handler.isWarning());
        assertTrue(handler.isError());
        assertFalse(handler.isFatalErrors());
        assertFalse(handler.isEmpty());
        assertSame(warning, handler.getWarnings().next());
        assertSame(error, handler.getErrors().next());
        // No fatal error was reported, so its iterator is empty while the other two are not.
        assertFalse(handler.getFatalErrors().hasNext());

        handler.reset();
        assertTrue(handler.isEmpty());
    }

}
