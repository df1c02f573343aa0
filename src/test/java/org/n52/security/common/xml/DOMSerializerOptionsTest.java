/*
 * Pins the defaults of DOMSerializerOptions and shows that equals and hashCode take every option
 * into account.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DOMSerializerOptionsTest {

    @Test
    public void defaultsAndTheIndentAmountRule() {
        DOMSerializerOptions options = DOMSerializerOptions.getDefaultOptions();
        // Each call yields a new object, so the changes made below cannot leak into later
        // defaults.
        assertNotSame(options, DOMSerializerOptions.getDefaultOptions());
        assertFalse(options.isOmitXMLDeclaration());
        assertEquals("UTF-8", options.getEncoding());
        assertFalse(options.isIndent());
        assertEquals(4, options.getIndentAmount());

        // A positive amount switches indenting on and 0 switches it off. These calls change
        // options itself, since the amount read afterwards is 0.
        assertTrue(options.indentAmount(2).isIndent());
        assertFalse(options.indentAmount(0).isIndent());
        assertEquals(0, options.getIndentAmount());
    }

    @Test
    public void equalsReadsAllFields() {
        DOMSerializerOptions options = DOMSerializerOptions.getDefaultOptions();
        assertEquals(options, DOMSerializerOptions.getDefaultOptions());
        assertEquals(options.hashCode(), DOMSerializerOptions.getDefaultOptions().hashCode());
        // Each variant differs from the defaults in one field only, so each assertion ties that
        // field to equals.
        assertFalse(options.equals(DOMSerializerOptions.getDefaultOptions().omitXMLDeclaration()));
        assertFalse(options.equals(DOMSerializerOptions.getDefaultOptions().encoding(null)));
        assertFalse(options.equals(DOMSerializerOptions.getDefaultOptions().indentAmount(-1)));
        assertTrue(options.toString().indexOf("encoding='UTF-8'") > 0);
    }

}
