/*
 * File IO loader for the "oss" scheme that needs no options and returns a new JindoFileIO for
 * every path, without looking at the path.
 */
package org.apache.paimon.jindo;

import java.util.ArrayList;
import java.util.List;

import org.apache.paimon.fs.FileIO;
import org.apache.paimon.fs.FileIOLoader;
import org.apache.paimon.fs.Path;

/** JindoLoader to initialize FileIO. */
public class JindoLoader implements FileIOLoader {

    @Override
    public List<String[]> requiredOptions() {
        return new ArrayList<>();
    }

    @Override
    public String getScheme() {
        return "oss";
    }

    @Override
    public FileIO load(Path path) {
        return new JindoFileIO();
    }
}
