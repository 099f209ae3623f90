/*
 * Runs Example.main with standard output captured and checks the printed text for a passing commit
 * check, a failure message produced on purpose, and the processor closing.
 */
package io.confluent.parallelconsumer.example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;

class ExampleTest {

    @Test
    void examplePrintsItsPassingChecksAndTheFailureMadeOnPurpose() throws InterruptedException {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush and UTF-8 make every print reach the buffer in the charset decoded below. The
        // finally block restores the real stream even if main throws.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Example.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }

        String output = printed.toString(StandardCharsets.UTF_8);
        assertThat(output).contains("passed: committed offset 3 on both partitions");
        assertThat(output).contains("expected MyId to be present");
        assertThat(output).contains("passed: processor: closed");
    }
}
