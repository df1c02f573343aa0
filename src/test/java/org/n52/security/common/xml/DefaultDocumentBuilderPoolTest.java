/*
 * Shows that the pool keeps builders apart by options and reports a failed creation as
 * DOMParserException.
 */
package org.n52.security.common.xml;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.xml.parsers.DocumentBuilder;

import org.junit.Test;

public class DefaultDocumentBuilderPoolTest {

    @Test
    public void buildersArePooledPerOptions() {
        DefaultDocumentBuilderPool pool = new DefaultDocumentBuilderPool();
        DocumentBuilder builder = pool.acquire(DOMParserOptions.getDefaultOptions());
        // The release uses a separate but equal options object, so lookup goes by equals and
        // hashCode, not identity. Validating options then get a different builder.
        pool.release(builder, DOMParserOptions.getDefaultOptions());
        assertNotSame(builder, pool.acquire(DOMParserOptions.getDefaultOptions().validating(true)));
        assertSame(builder, pool.acquire(DOMParserOptions.getDefaultOptions()));
    }

    @Test(expected = DOMParserException.class)
    public void aBuilderThatCannotBeCreatedIsADOMParserException() {
        new DefaultDocumentBuilderPool().acquire(null);
    }

}
