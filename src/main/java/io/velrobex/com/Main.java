/*
 * Sets up the plugin when the server enables it. It prepares config.yml, spawn.yml and
 * messages.yml in the data folder, writing the jar's copy when a file is absent, then registers
 * event listeners and binds command executors. spawn.yml and messages.yml live in cached
 * FileConfiguration objects that other classes reach through getSpawn and getMessages; each is
 * loaded on first access and replaced by its reload method. The files are prepared before any
 * listener or command object is built, so handlers find them in place.
 */
package io.velrobex.com;

import io.velrobex.commands.Reload;
import io.velrobex.commands.Version;
import io.velrobex.events.ChatEvent;
import io.velrobex.events.FlyEvent;
import io.velrobex.events.FlyOnJoinEvent;
import io.velrobex.events.GameModeAdventure;
import io.velrobex.events.GameModeCreative;
import io.velrobex.events.GameModeSpectator;
import io.velrobex.events.GameModeSurvival;
import io.velrobex.events.JoinEvent;
import io.velrobex.events.JoinTitleEvent;
import io.velrobex.events.LeaveEvent;
import io.velrobex.events.SetSpawnEvent;
import io.velrobex.events.SpawnJoinListener;
import io.velrobex.events.SpawnTpEvent;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	/**
	 * Read once when the plugin object is built, so the enable and disable console lines report
	 * the same version.
	 */
	PluginDescriptionFile pdffile = this.getDescription();
	public String version = pdffile.getVersion();
	public String rutaConfig;
	
	
	@Override
	public void onEnable() {
		// File setup runs first so the listeners and commands built below can read configuration
		// and messages from their first use.
		loadConfig();
		registerSpawn();
		registerMessages();
		getServer().getPluginManager().registerEvents(new JoinEvent (this), this);
		getServer().getPluginManager().registerEvents(new LeaveEvent (this), this);
		getServer().getPluginManager().registerEvents(new Reload (this), this);
		getServer().getPluginManager().registerEvents(new SetSpawnEvent (this), this);
		getServer().getPluginManager().registerEvents(new SpawnTpEvent (this), this);
		getServer().getPluginManager().registerEvents(new GameModeSurvival (this), this);
		getServer().getPluginManager().registerEvents(new GameModeCreative (this), this);
		getServer().getPluginManager().registerEvents(new GameModeAdventure (this), this);
		getServer().getPluginManager().registerEvents(new GameModeSpectator (this), this);
		getServer().getPluginManager().registerEvents(new ChatEvent (this), this);
		getServer().getPluginManager().registerEvents(new JoinTitleEvent (this), this);
		getServer().getPluginManager().registerEvents(new SpawnJoinListener (this), this);
		getServer().getPluginManager().registerEvents(new FlyOnJoinEvent (this), this);
		// These are built without listener registration. Each of these constructors binds its
		// command executor, and the last instance built for a command is the one that receives it.
		new FlyEvent (this);
		new Version (this);
		new SetSpawnEvent (this);
		new SpawnTpEvent (this);
		new GameModeAdventure (this);
		new GameModeCreative (this);
		new GameModeSpectator (this);
		new GameModeSurvival (this);
		new Reload (this);
		

		// These status lines are reached only after every file and handler above was set up, since
		// an exception there ends onEnable first.
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.GREEN + "Enabling...");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.YELLOW + "Loading Configuration Files");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.YELLOW + "Seting the options...");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.YELLOW + "Files Loaded Correctly!");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.GREEN + "Enabled! Version - " + ChatColor.AQUA + version); 
	}
	
	@Override
	public void onDisable() {
		
		// Only console output happens on disable; nothing here writes spawn.yml or messages.yml.
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.GREEN + "Disabling...");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.YELLOW + "Saving Files Data");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.YELLOW + "Saving options...");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.YELLOW + "Saved Files");
		Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_GRAY + "[" + ChatColor.GOLD + "OverCore" + ChatColor.DARK_GRAY + "] "+ ChatColor.GREEN + "Disabled. Version - " + ChatColor.AQUA + version); 
	}

	/**
	 * When config.yml is absent, copyDefaults marks the jar's values to be written and
	 * saveDefaultConfig writes the jar's config.yml to disk; when it exists nothing is read here,
	 * and getConfig loads it on first call.
	 */
	public void loadConfig() {
		File Config = new File(this.getDataFolder(), "config.yml");
		rutaConfig = Config.getPath();
		if (!Config.exists()) {
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}
	}
	
    /**
     * Cached contents of spawn.yml; null until getSpawn or reloadSpawn first loads it, and
     * saveSpawn needs it non-null.
     */
    private FileConfiguration spawn;
    private File spawnFile;

    public FileConfiguration getSpawn() {
        if (this.spawn == null) {
            this.reloadSpawn();
        }
        return this.spawn;
    }

    /**
     * Loads spawn.yml into the cache, yielding an empty configuration when the file does not exist
     * yet. The path is built only on the first load; later calls reuse spawnFile as it stands.
     */
    public void reloadSpawn() {
        if (this.spawn == null) {
            this.spawnFile = new File(this.getDataFolder(), "spawn.yml");
        }
        this.spawn = YamlConfiguration.loadConfiguration(this.spawnFile);


        // Look for defaults in the jar
        try {
            // The jar's spawn.yml, read as UTF-8, becomes the defaults layer, so keys missing from
            // the disk file still resolve to the jar's values.
            Reader defSpawnStream = new InputStreamReader(this.getResource("spawn.yml"), "UTF8");
            if (defSpawnStream != null) {
                YamlConfiguration defSpawn = YamlConfiguration.loadConfiguration(defSpawnStream);
                this.spawn.setDefaults(defSpawn);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the cached configuration to spawnFile; an I/O failure is printed to the console and
     * not passed to the caller.
     */
    public void saveSpawn() {
        try {
        	spawn.save(spawnFile);
        } catch (IOException e) {
            e.printStackTrace();       
        }
    }

    /**
     * On a first start getSpawn loads an empty file carrying the jar's defaults, copyDefaults
     * makes those defaults part of what is saved, and saveSpawn writes them out. An existing file
     * is left untouched and not loaded here.
     */
    public void registerSpawn() {
    	spawnFile = new File(this.getDataFolder(), "spawn.yml");
        
        if (!spawnFile.exists()) {
        	getSpawn().options().copyDefaults(true);
        	saveSpawn();
        }
    }
    
    /**
     * Same pattern as the spawn fields; the command classes read their reply texts from this cache
     * through getMessages.
     */
    private FileConfiguration messages;
    private File messagesFile;

    public FileConfiguration getMessages() {
        if (this.messages == null) {
            this.reloadMessages();
        }
        return this.messages;
    }

    /**
     * Re-reads messages.yml and reattaches the jar's copy as defaults; the reload command calls
     * this so edited texts take effect without a restart.
     */
    public void reloadMessages() {
        if (this.messages == null) {
            this.messagesFile = new File(this.getDataFolder(), "messages.yml");
        }
        this.messages = YamlConfiguration.loadConfiguration(this.messagesFile);


        // Look for defaults in the jar
        try {
            Reader defMessagesStream = new InputStreamReader(this.getResource("messages.yml"), "UTF8");
            if (defMessagesStream != null) {
                YamlConfiguration defMessages = YamlConfiguration.loadConfiguration(defMessagesStream);
                this.messages.setDefaults(defMessages);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    
    public void saveMessages() {
        try {
        	messages.save(messagesFile);
        } catch (IOException e) {
            e.printStackTrace();       
        }
    }

    /**
     * Writes the jar's messages.yml to disk when the file is absent, through the same getMessages,
     * copyDefaults and save sequence used for spawn.yml.
     */
    public void registerMessages() {
    	messagesFile = new File(this.getDataFolder(), "messages.yml");
        
        if (!messagesFile.exists()) {
        	getMessages().options().copyDefaults(true);
        	saveMessages();
        }
    }
}
